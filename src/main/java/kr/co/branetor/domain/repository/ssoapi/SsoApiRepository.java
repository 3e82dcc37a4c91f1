/*
 * Declares the account calls in Kotlin suspend form; all four answer with the same SsoUserInfo
 * Response, so the outcome is told apart only by which call was made. Each takes userId and
 * deviceId; auto login adds password and pushToken, requestSnsUserWithdrawal an authToken.
 */
package kr.co.branetor.domain.repository.ssoapi;

import kr.co.branetor.domain.model.response.ssoapi.SsoUserInfo;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

/**
 * Sso API Repository.
 */
public interface SsoApiRepository {

	Object requestSsoUserInfo(String userId, String deviceId, Continuation<? super Response<SsoUserInfo>> continuation);

	Object requestSsoUserAutoLogin(String userId, String password, String deviceId, String pushToken, Continuation<? super Response<SsoUserInfo>> continuation);

	Object requestKbsMemberWithdrawalToken(String userId, String deviceId, Continuation<? super Response<SsoUserInfo>> continuation);

	Object requestSnsUserWithdrawal(String userId, String deviceId, String authToken, Continuation<? super Response<SsoUserInfo>> continuation);

}
