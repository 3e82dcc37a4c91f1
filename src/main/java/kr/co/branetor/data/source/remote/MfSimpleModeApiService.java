package kr.co.branetor.data.source.remote;

import kotlin.coroutines.Continuation;

import kr.co.branetor.kplayer.data.newModel.WeeklyTop30;

import retrofit2.Response;
import retrofit2.http.GET;

public interface MfSimpleModeApiService {
    /**
     * The leading slash makes Retrofit resolve this from the base URL's host root.
     */
    @GET("/kanal/weeklypopularprograms.json")
    Object requestWeeklyTop10(Continuation<? super Response<WeeklyTop30>> continuation);
}
