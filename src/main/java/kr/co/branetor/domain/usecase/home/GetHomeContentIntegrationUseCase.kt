/*
 * Exposes two suspend calls that each pass one WwwApiRepository request through requestWrapper, so
 * callers get a ResponseWrapper around the response model; the calls share only the repository and
 * can run in any order.
 */
package kr.co.branetor.domain.usecase.home

import kr.co.branetor.domain.model.response.wwwapi.HomeContentIntegration
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodNonBroadcastContents
import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper

/*
    Home Content Integration UseCase
 */
class GetHomeContentIntegrationUseCase(
    private val wwwApiRepository: WwwApiRepository
) {

    suspend fun execute(): ResponseWrapper<HomeContentIntegration> {
        return requestWrapper {
            wwwApiRepository.requestHomeContentIntegration()
        }
    }

    /**
     * Uses the same wrapping as execute, but asks the repository for non-broadcast VOD contents
     * instead.
     */
    suspend fun nonBroadExecute(): ResponseWrapper<KVodNonBroadcastContents> {
        return requestWrapper {
            wwwApiRepository.requestNonBroadContentIntegration()
        }
    }

}
