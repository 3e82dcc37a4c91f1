/*
 * Fetches the user's my-page subscription data from PwwwApiRepository and returns the
 * ResponseWrapper that requestWrapper builds around that call.
 */
package kr.co.branetor.domain.usecase.setting

import kr.co.branetor.domain.model.response.pwwwapi.MyPageSubscription
import kr.co.branetor.domain.repository.pwwwapi.PwwwApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper

class GetMyPageSubscriptionUseCase(private val pwwwApiRepository: PwwwApiRepository) {
    suspend fun execute(): ResponseWrapper<MyPageSubscription> {
        // Takes no arguments and does no post-processing; the suspend repository call runs inside
        // requestWrapper.
        return requestWrapper {
            pwwwApiRepository.requestGetMyPageSubscription()
        }
    }
}
