/*
 * Requests the NVOD channel list from WwwApiRepository with no arguments and returns it as a
 * ResponseWrapper produced by requestWrapper, keeping no state between calls.
 */
package kr.co.branetor.domain.usecase.onair

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairNvod

class GetOnairNvodChannelUseCase (private val wwwApiRepository: WwwApiRepository) {
    suspend fun execute(): ResponseWrapper<List<OnairNvod>> =
        requestWrapper {
            wwwApiRepository.requestOnairNvodChannel()
        }
}
