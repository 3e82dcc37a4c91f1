/*
 * Asks PwwwApiRepository for subscription status through requestWrapper and returns its
 * ResponseWrapper.
 */
package kr.co.branetor.domain.usecase.vod

import kr.co.branetor.domain.model.response.personalapi.vod.IsSubscription
import kr.co.branetor.domain.repository.pwwwapi.PwwwApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper

class GetIsSubscriptionUseCase(private val pWwwApiRepository: PwwwApiRepository) {
    /**
     * Takes no input and passes no parameters, so the repository request carries no caller data.
     */
    suspend fun execute(): ResponseWrapper<IsSubscription> {
        return requestWrapper {
            pWwwApiRepository.requestIsSubscription()
        }
    }
}
