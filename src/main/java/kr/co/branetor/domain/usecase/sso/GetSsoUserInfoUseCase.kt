/*
 * Looks up SSO user info through SsoApiRepository.requestSsoUserInfo, forwarding svcCode and
 * tokenId as given, and returns the result wrapped by requestWrapper as a
 * ResponseWrapper<SsoUserInfo>.
 */
package kr.co.branetor.domain.usecase.sso

import kr.co.branetor.domain.model.response.ssoapi.SsoUserInfo
import kr.co.branetor.domain.repository.ssoapi.SsoApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper

class GetSsoUserInfoUseCase( private val repository: SsoApiRepository) {
    suspend fun execute(svcCode: String, tokenId: String): ResponseWrapper<SsoUserInfo> {
        return requestWrapper {
            repository.requestSsoUserInfo(svcCode,tokenId)
        }
    }
}
