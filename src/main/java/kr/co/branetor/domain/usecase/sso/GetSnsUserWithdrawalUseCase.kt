/*
 * Sends an SNS user withdrawal request through the SSO repository and returns the outcome as a
 * ResponseWrapper of SsoUserInfo.
 */
package kr.co.branetor.domain.usecase.sso

import kr.co.branetor.domain.repository.ssoapi.SsoApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.ssoapi.SsoUserInfo

class GetSnsUserWithdrawalUseCase(private val SsoApiRepository: SsoApiRepository) {
    /**
     * The service code, user id and token id go to requestSnsUserWithdrawal unchanged, and no
     * argument is checked here first.
     */
    suspend fun execute(svcCode: String, userId: String, tokenId: String) : ResponseWrapper<SsoUserInfo> = requestWrapper {
        SsoApiRepository.requestSnsUserWithdrawal(svcCode, userId, tokenId)
    }
}
