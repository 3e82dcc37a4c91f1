/*
 * Requests a member withdrawal token from the SSO repository and returns the outcome as a
 * ResponseWrapper of SsoUserInfo.
 */
package kr.co.branetor.domain.usecase.sso

import kr.co.branetor.domain.repository.ssoapi.SsoApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.ssoapi.SsoUserInfo

class GetKbsMemberOneTimeTokenUseCase (
    private val SsoApiRepository: SsoApiRepository
) {
    /**
     * The service code and token id reach requestKbsMemberWithdrawalToken unchanged and in this
     * order, and requestWrapper builds the returned wrapper from that call.
     */
    suspend fun execute(svcCode : String, tokenId : String) : ResponseWrapper<SsoUserInfo> = requestWrapper {
        SsoApiRepository.requestKbsMemberWithdrawalToken(svcCode, tokenId)
    }
}
