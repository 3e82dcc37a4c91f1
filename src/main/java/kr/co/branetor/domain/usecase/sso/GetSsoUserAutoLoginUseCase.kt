/*
 * Requests an SSO auto-login through SsoApiRepository, forwarding svcCode, userId, tokenId and
 * encStr unchanged and in that order, and returns the call's result wrapped by requestWrapper as a
 * ResponseWrapper<SsoUserInfo>.
 */
package kr.co.branetor.domain.usecase.sso

import kr.co.branetor.domain.model.response.ssoapi.SsoUserInfo
import kr.co.branetor.domain.repository.ssoapi.SsoApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper

class GetSsoUserAutoLoginUseCase(private val repository: SsoApiRepository) {
    suspend fun execute(svcCode: String, userId: String, tokenId :String, encStr :String): ResponseWrapper<SsoUserInfo> {

        return requestWrapper {
            repository.requestSsoUserAutoLogin(svcCode, userId, tokenId, encStr)
        }
    }
}
