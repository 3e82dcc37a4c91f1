/*
 * Declares one Retrofit GET call that reports a device event to weblog/device. It sends three
 * headers, including an explicit User-Agent, and passes action, ids and nine numbered params as
 * query values.
 */
package app.api2;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import kr.co.branetor.kplayer.data.newModel.KWatchHistoryResult;

public interface WeblogApi {
    /**
     * The numbered params skip param10. Any null String is omitted from the query.
     */
    @GET("weblog/device")
    Object fetchDeviceLog(@Header("User-Agent") String userAgent, @Header("tokenid") String tokenId, @Header("kbsvalue") String headerValue, @Query("action") String action, @Query("sys_id") String sysId, @Query("contents_key") String contentsKey, @Query("device_key") String deviceKey, @Query("device") String device, @Query("param1") String param1, @Query("param2") String param2, @Query("param3") String param3, @Query("param4") String param4, @Query("param5") String param5, @Query("param6") String param6, @Query("param7") String param7, @Query("param8") String param8, @Query("param9") String param9, @Query("param11") String param11, Continuation<? super Response<KWatchHistoryResult>> $completion);
}
