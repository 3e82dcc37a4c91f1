/*
 * Declares the Retrofit SSO token calls, all of which are GET requests sending their arguments as
 * query parameters. Every call sends svccode and a token id and parses the result into
 * SsoUserInfo. Only withdrawApple and autoLogon also send a user id, and only autoLogon sends an
 * encoded login string.
 */
package app.api2;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import kr.co.branetor.kplayer.data.newModel.SsoUserInfo;

public interface SsoApi {
    @GET("api/token/withdraw_apple.php")
    Object withdrawApple(@Query("svccode") String svcCode, @Query("user_id") String userId, @Query("token_id") String tokenId, Continuation<? super Response<SsoUserInfo>> $completion);

    /**
     * Adds login_encstr to the query alongside the user id and token id.
     */
    @GET("api/token/autologon.php")
    Object autoLogon(@Query("svccode") String svcCode, @Query("user_id") String userId, @Query("token_id") String tokenId, @Query("login_encstr") String loginEncStr, Continuation<? super Response<SsoUserInfo>> $completion);

    @GET("api/token/me.php")
    Object fetchUserInfo(@Query("svccode") String svcCode, @Query("token_id") String tokenId, Continuation<? super Response<SsoUserInfo>> $completion);

    @GET("api/token/onetime_get.php")
    Object fetchOnetimeToken(@Query("svccode") String svcCode, @Query("token_id") String tokenId, Continuation<? super Response<SsoUserInfo>> $completion);
}
