/*
 * Posts a media log as the medialog query parameter with no request body, returning only Unit to
 * the caller.
 */
package kr.co.branetor.data.source.remote;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SmrApiService {
    @POST("api/v20/tracking/tracking.sb")
    Object requestTrackingSmrLog(@Query("medialog") String medialog, Continuation<? super Unit> continuation);
}
