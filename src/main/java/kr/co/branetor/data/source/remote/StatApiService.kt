/*
 * Sends one watch-log record to the weblog/device endpoint as a Retrofit GET request, with three
 * request headers and the rest as query parameters. The parsed KWatchHistoryResult comes back
 * inside a Response, so callers can check the HTTP status first.
 */
package kr.co.branetor.data.source.remote

import kr.co.branetor.domain.model.response.statapi.KWatchHistoryResult

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface StatApiService {
    /**
     * Callers must invoke this from a coroutine. They may omit action and sysId to send the
     * defaults; every other argument is required.
     */
    @GET("weblog/device")
    suspend fun requestLog(
        @Header("User-Agent") userAgent:String,
        @Header("tokenid") tokenId:String,
        @Header("kbsvalue") kbsValue:String,

        @Query("action") action:String = "watch",
        @Query("sys_id") sysId:String = "myk",

        @Query("contents_key") contentsKey:String,
        @Query("device_key") deviceKey:String,
        @Query("device") device:String,

        @Query("param1") param1:String,
        @Query("param2") param2:String,
        @Query("param3") param3:String,
        @Query("param4") param4:String,
        @Query("param5") param5:String,
        @Query("param6") param6:String,
        @Query("param7") param7:String,
        @Query("param8") param8:String,
        @Query("param9") param9:String,
        @Query("param11") param11:String,
    ):Response<KWatchHistoryResult>
}
