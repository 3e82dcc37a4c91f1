/*
 * Forwards the end-contents request for a programme to PProgramApiService, passing all eight query
 * values through in the same order and returning whatever the service returns.
 */
package kr.co.branetor.data.repositoryimpl.pprogramapi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.data.source.remote.PProgramApiService;
import kr.co.branetor.domain.repository.pprogramapi.PProgramApiRepository;
import kr.co.branetor.domain.model.response.pprogramapi.KVodEndContents;

import retrofit2.Response;

public final class PProgramApiRepositoryImpl implements PProgramApiRepository {

    private final PProgramApiService service;

    public PProgramApiRepositoryImpl(PProgramApiService service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
    }

    @Override // kr.co.branetor.domain.repository.pprogramapi.PProgramApiRepository
    public Object requestEndContents(String cProgrammeId, String cItemId, int page, int rows, String sort, String orderedBy, String startDate, String endDate, Continuation<? super Response<KVodEndContents>> $completion) {
        // No argument is checked or defaulted here, so a change in the order of the service's
        // parameters would silently swap values of the same type, such as the four strings after
        // rows.
        return this.service.requestEndContents(cProgrammeId, cItemId, page, rows, sort, orderedBy, startDate, endDate, $completion);
    }
}
