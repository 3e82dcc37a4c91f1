/*
 * Implements MfSimpleModeApiRepository by forwarding each request to MfSimpleModeApiService. The
 * service injected is the one marked by the MfSimpleModeApiNetwork qualifier with the APISERVICE
 * value.
 */
package kr.co.branetor.data.repositoryimpl.mfapi;

import kr.co.branetor.data.TypeEnum;
import kr.co.branetor.data.qualifier.MfSimpleModeApiNetwork;
import kr.co.branetor.data.source.remote.MfSimpleModeApiService;
import kr.co.branetor.domain.model.response.mfapi.simplemode.KHomeBigItemSimpleMode;
import kr.co.branetor.domain.repository.mfapi.MfSimpleModeApiRepository;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class MfSimpleModeApiRepositoryImpl implements MfSimpleModeApiRepository {
    private final MfSimpleModeApiService service;

    public MfSimpleModeApiRepositoryImpl(@MfSimpleModeApiNetwork(TypeEnum.APISERVICE) MfSimpleModeApiService service) {
        this.service = service;
    }

    /**
     * Kotlin suspend-style call: the continuation is passed through, and whatever the service
     * returns, either the Response or the coroutine suspension marker, is returned unchanged.
     */
    @Override // kr.co.branetor.domain.repository.mfapi.MfSimpleModeApiRepository
    public Object requestWeeklyTop10(Continuation<? super Response<KHomeBigItemSimpleMode>> continuation) {
        return this.service.requestWeeklyTop10(continuation);
    }
}
