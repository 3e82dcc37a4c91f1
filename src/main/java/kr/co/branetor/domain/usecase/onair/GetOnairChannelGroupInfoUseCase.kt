/*
 * Retrieves on-air channel group info by running one WwwApiRepository request inside
 * requestWrapper and returning the resulting ResponseWrapper.
 */
package kr.co.branetor.domain.usecase.onair

import kr.co.branetor.domain.model.response.wwwapi.onair.OnairChannelGroupInfo
import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper

class GetOnairChannelGroupInfoUseCase(
    private val wwwApiRepository: WwwApiRepository
) {
    /**
     * The use case keeps no state of its own between calls.
     */
    suspend fun execute(): ResponseWrapper<OnairChannelGroupInfo> {
        return requestWrapper {
            wwwApiRepository.requestOnairChannelGroupInfo()
        }
    }
}
