/*
 * Registers a subscription through PwwwApiRepository by passing six caller strings straight to
 * requestSubscription, and returns the ResponseWrapper that requestWrapper builds.
 */
package kr.co.branetor.domain.usecase.vod

import kr.co.branetor.domain.model.response.personalapi.vod.ResponseRequestSubscription
import kr.co.branetor.domain.repository.pwwwapi.PwwwApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper

class PostRequestSubscriptionUseCase (
    private val pWwwApiRepository: PwwwApiRepository
) {
    /**
     * Every parameter is a String, so the compiler cannot catch swapped arguments, and callers
     * must keep this order.
     */
    suspend fun execute(
        sName: String,
        sType: String,
        programCode: String,
        sectionCode: String,
        title: String,
        targetUrl: String
    ): ResponseWrapper<ResponseRequestSubscription> {
        return requestWrapper {
            // Arguments keep the same positions as in execute, so reordering either list silently
            // changes what is sent.
            pWwwApiRepository.requestSubscription(
                 sName,
                 sType,
                 programCode,
                 sectionCode,
                 title,
                 targetUrl
            )
        }
    }
}
