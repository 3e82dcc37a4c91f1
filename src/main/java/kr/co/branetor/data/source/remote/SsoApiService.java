/*
 * Retrofit GET calls to four PHP token endpoints, each answering with an SsoUserInfo wrapped in a
 * Response. Every call sends svccode and token_id as query parameters. The positional parameters
 * str to str4 map to query names only through their annotations, so callers must keep the argument
 * order.
 */
package kr.co.branetor.data.source.remote;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kr.co.branetor.domain.model.response.ssoapi.SsoUserInfo;

import kotlin.coroutines.Continuation;

public interface SsoApiService {
    @GET("api/token/onetime_get.php")
    Object requestKbsMemberWithdrawalToken(@Query("svccode") String str, @Query("token_id") String str2, Continuation<? super Response<SsoUserInfo>> continuation);

    @GET("api/token/withdraw_apple.php")
    Object requestSnsUserWithdrawal(@Query("svccode") String str, @Query("user_id") String str2, @Query("token_id") String str3, Continuation<? super Response<SsoUserInfo>> continuation);

    /**
     * This call takes the most inputs; Retrofit URL-encodes login_encstr like any other query
     * value and adds no other processing.
     */
    @GET("api/token/autologon.php")
    Object requestSsoUserAutoLogin(@Query("svccode") String str, @Query("user_id") String str2, @Query("token_id") String str3, @Query("login_encstr") String str4, Continuation<? super Response<SsoUserInfo>> continuation);

    @GET("api/token/me.php")
    Object requestSsoUserInfo(@Query("svccode") String str, @Query("token_id") String str2, Continuation<? super Response<SsoUserInfo>> continuation);

}
