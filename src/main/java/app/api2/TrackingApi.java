/*
 * Declares one POST to an absolute tracking URL, which overrides the client's base URL, with the
 * media log passed as a query string. The result type is Unit, so the body is ignored.
 */
package app.api2;

import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface TrackingApi {
    @POST("https://medialog.tracker.example/api/v20/tracking/tracking.sb")
    Object sendTracking(@Query("medialog") String mediaLog, Continuation<? super Unit> $completion);
}
