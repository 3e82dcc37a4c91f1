/*
 * Exposes the breaking-news banner request as one suspending execute call, whose repository result
 * is passed through requestWrapper into a ResponseWrapper.
 */
package kr.co.branetor.domain.usecase

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.wwwapi.BreakingNewsBanner

class GetBreakingNewsBannerUseCase(private val wwwApiRepository: WwwApiRepository) {

    suspend fun execute(): ResponseWrapper<BreakingNewsBanner> =
        requestWrapper { wwwApiRepository.requestBreakingNewsBanner() }
}
