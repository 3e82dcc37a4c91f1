package kr.co.branetor.data.source.remote;

import kotlin.coroutines.Continuation;

import kr.co.branetor.domain.model.response.mfapi.simplemode.KHomeBigItemSimpleMode;

import retrofit2.Response;
import retrofit2.http.GET;

public interface MfSimpleModeApiService {
    /**
     * Relative path, so it resolves under the base URL's own path (Constants.Api.MediaFactorySimple).
     */
    @GET("kanal/weeklypopularprograms.json")
    Object requestWeeklyTop10(Continuation<? super Response<KHomeBigItemSimpleMode>> continuation);
}
