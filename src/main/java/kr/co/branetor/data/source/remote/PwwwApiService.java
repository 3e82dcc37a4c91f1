/*
 * Retrofit declarations for the subscription endpoints and for a non-broadcast list fetched from
 * an address the caller gives. Relative paths resolve against the Retrofit instance's base URL.
 * Each method follows the Kotlin coroutine convention and returns the whole Response, so callers
 * can check the HTTP status before they read the body.
 */
package kr.co.branetor.data.source.remote;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import kr.co.branetor.domain.model.request.pwwwapi.RequestSubscription;
import kr.co.branetor.domain.model.response.pwwwapi.MyPageSubscription;
import kr.co.branetor.domain.model.response.pwwwapi.MyPageSubscriptionDelete;
import kr.co.branetor.domain.model.response.personalapi.vod.IsSubscription;
import kr.co.branetor.domain.model.response.personalapi.vod.ResponseRequestSubscription;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Url;

import kr.co.branetor.domain.model.response.mfapi.nonbroadcast.KVodNonBroadCastModel;

import kotlin.coroutines.Continuation;

public interface PwwwApiService {
    @GET
    Object requestNonBroadcastList(@Url String str, Continuation<? super Response<KVodNonBroadCastModel>> continuation);

    /**
     * The user is known by the cookies the Pwww client adds, so these calls carry no user id.
     */
    @GET("api/v1/subscription")
    Object requestGetMyPageSubscription(Continuation<? super Response<MyPageSubscription>> continuation);

    /**
     * ids is sent as a query parameter, not in the body, even though this is a POST.
     */
    @POST("api/v1/subscription/delete")
    Object requestPostMyPageSubscriptionDelete(@Query("ids") String ids, Continuation<? super Response<MyPageSubscriptionDelete>> continuation);

    @GET("api/v1/subscription/check")
    Object requestIsSubscription(Continuation<? super Response<IsSubscription>> continuation);

    /**
     * The body is serialized by whatever converter the Retrofit instance is configured with.
     */
    @POST("api/v1/subscription")
    Object requestSubscription(@Body RequestSubscription body, Continuation<? super Response<ResponseRequestSubscription>> continuation);
}
