/*
 * Requests channel group info from WwwApiRepository with no parameters and returns it as a
 * ResponseWrapper produced by requestWrapper.
 */
package kr.co.branetor.domain.usecase.onair

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairChannelGroupInfo

class GetOnairKbsPlusChannelGroupInfoUseCase (private val wwwApiRepository: WwwApiRepository) {
    suspend fun execute(): ResponseWrapper<OnairChannelGroupInfo> =
        requestWrapper {
            // The use case holds no state, so each execute call goes to the repository again.
            wwwApiRepository.requestOnairKbsPlusChannelGroupInfo()
        }
}
