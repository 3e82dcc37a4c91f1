/*
 * Sends a subscription delete request for the given ids through PwwwApiRepository and returns the
 * ResponseWrapper that requestWrapper builds around the call.
 */
package kr.co.branetor.domain.usecase.setting

import kr.co.branetor.domain.model.response.pwwwapi.MyPageSubscriptionDelete
import kr.co.branetor.domain.repository.pwwwapi.PwwwApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper

class PostMyPageSubscriptionDeleteUseCase(private val pwwwApiRepository: PwwwApiRepository) {
    /**
     * The ids string is forwarded unchanged with no checking here, so an empty value reaches the
     * repository as given.
     */
    suspend fun execute(ids: String): ResponseWrapper<MyPageSubscriptionDelete> {
        return requestWrapper {
            pwwwApiRepository.requestPostMyPageSubscriptionDelete(ids)
        }
    }
}
