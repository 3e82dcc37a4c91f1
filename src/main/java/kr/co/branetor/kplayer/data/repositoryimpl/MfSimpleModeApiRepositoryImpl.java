/*
 * Repository that hands the weekly top request straight to MfSimpleModeApiService, with no
 * mapping, caching or error handling.
 */
package kr.co.branetor.kplayer.data.repositoryimpl;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.data.source.remote.MfSimpleModeApiService;
import kr.co.branetor.domain.repository.mfapi.MfSimpleModeApiRepository;
import kr.co.branetor.kplayer.data.newModel.WeeklyTop30;

import retrofit2.Response;

public final class MfSimpleModeApiRepositoryImpl implements MfSimpleModeApiRepository {
    private final MfSimpleModeApiService service;

    public MfSimpleModeApiRepositoryImpl(MfSimpleModeApiService service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
    }

    @Override
    public Object requestWeeklyTop10(Continuation<? super Response<WeeklyTop30>> continuation) {
        // The caller's continuation goes through unchanged, so this returns either the Response or
        // the coroutine suspension marker, just as the service does.
        return this.service.requestWeeklyTop10(continuation);
    }
}
