/*
 * Declares two parameterless Retrofit suspend calls that fetch static JSON documents relative to
 * the base URL. One returns the live flash info and the other the weekly popular programs.
 */
package app.api2;

import retrofit2.Response;

import retrofit2.http.GET;

import kotlin.coroutines.Continuation;

import kr.co.branetor.kplayer.data.newModel.SpecialReport;
import kr.co.branetor.kplayer.data.newModel.WeeklyTop30;

public interface PopularApi {
    @GET("api/flash_live_info.json")
    Object fetchFlashLiveInfo(Continuation<? super Response<SpecialReport>> $completion);

    @GET("kanal/weeklypopularprograms.json")
    Object fetchWeeklyTop30(Continuation<? super Response<WeeklyTop30>> $completion);
}
