/*
 * Retrofit interface for four token GET endpoints; every call sends svccode, yields a Response of
 * SsoUserInfo and takes a Continuation last. A null String argument leaves its query pair out of
 * the request.
 */
package kr.co.branetor.kplayer.data.service;

import kotlin.coroutines.Continuation;

import kr.co.branetor.kplayer.data.newModel.SsoUserInfo;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SsoApiService {

    @GET("/api/token/me.php")
    Object requestSsoUserInfo(
            @Query("svccode") String svccode,
            @Query("token_id") String tokenId,
            Continuation<? super Response<SsoUserInfo>> continuation);

    /**
     * Sends svccode, user_id, token_id and login_encstr; the Java parameter named token fills
     * token_id.
     */
    @GET("/api/token/autologon.php")
    Object requestSsoUserAutoLogin(
            @Query("svccode") String svccode,
            @Query("user_id") String userId,
            @Query("token_id") String token,
            @Query("login_encstr") String loginEncstr,
            Continuation<? super Response<SsoUserInfo>> continuation);

    @GET("/api/token/withdraw_apple.php")
    Object requestSnsUserWithdrawal(
            @Query("svccode") String svccode,
            @Query("user_id") String userId,
            @Query("token_id") String token,
            Continuation<? super Response<SsoUserInfo>> continuation);

    /**
     * Needs only svccode and token_id, with no user_id, unlike the two calls above it.
     */
    @GET("/api/token/onetime_get.php")
    Object requestKbsMemberWithdrawalToken(
            @Query("svccode") String svccode,
            @Query("token_id") String token,
            Continuation<? super Response<SsoUserInfo>> continuation);
}
