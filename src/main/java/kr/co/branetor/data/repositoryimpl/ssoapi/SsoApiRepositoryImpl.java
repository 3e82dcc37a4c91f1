/*
 * Routes single sign-on account calls, namely SNS user withdrawal, user info lookup by id and
 * password, member withdrawal token and auto login, to SsoApiService. Every method passes its
 * arguments through in order and returns the service's Response of SsoUserInfo or the suspension
 * marker, so callers parse all four outcomes with the same model.
 */
package kr.co.branetor.data.repositoryimpl.ssoapi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.domain.repository.ssoapi.SsoApiRepository;
import kr.co.branetor.domain.model.response.ssoapi.SsoUserInfo;
import kr.co.branetor.data.source.remote.SsoApiService;

import retrofit2.Response;

public final class SsoApiRepositoryImpl implements SsoApiRepository {

    private final SsoApiService service;

    public SsoApiRepositoryImpl(SsoApiService service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
    }

    @Override // kr.co.branetor.domain.repository.ssoapi.SsoApiRepository
    public Object requestSnsUserWithdrawal(String snsType, String accessToken, String token, Continuation<? super Response<SsoUserInfo>> $completion) {
        return this.service.requestSnsUserWithdrawal(snsType, accessToken, token, $completion);
    }

    @Override // kr.co.branetor.domain.repository.ssoapi.SsoApiRepository
    public Object requestSsoUserInfo(String pUserId, String pPassword, Continuation<? super Response<SsoUserInfo>> $completion) {
        // User id and password reach the service exactly as given; no encoding or hashing is
        // applied at this layer.
        return this.service.requestSsoUserInfo(pUserId, pPassword, $completion);
    }

    @Override // kr.co.branetor.domain.repository.ssoapi.SsoApiRepository
    public Object requestKbsMemberWithdrawalToken(String pRequestType, String token, Continuation<? super Response<SsoUserInfo>> $completion) {
        return this.service.requestKbsMemberWithdrawalToken(pRequestType, token, $completion);
    }

    @Override // kr.co.branetor.domain.repository.ssoapi.SsoApiRepository
    public Object requestSsoUserAutoLogin(String userId, String password, String deviceId, String reqUserInfo, Continuation<? super Response<SsoUserInfo>> $completion) {
        // reqUserInfo is a string rather than a flag, and it goes through untouched along with the
        // device id.
        return this.service.requestSsoUserAutoLogin(userId, password, deviceId, reqUserInfo, $completion);
    }
}
