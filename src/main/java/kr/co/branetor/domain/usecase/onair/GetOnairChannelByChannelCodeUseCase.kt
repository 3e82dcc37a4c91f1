/*
 * Fetches on-air channel data for one channel code from WwwApiRepository, running the repository
 * call inside requestWrapper so the caller gets a ResponseWrapper.
 */
package kr.co.branetor.domain.usecase.onair

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairChannelByChannelCode

class GetOnairChannelByChannelCodeUseCase (private val wwwApiRepository: WwwApiRepository) {
    suspend fun execute(channelCode: String): ResponseWrapper<OnairChannelByChannelCode> =
        requestWrapper {
            // The channel code is forwarded unchanged, with no checks on empty or malformed values
            // here.
            wwwApiRepository.requestOnairChannelByChannelCode(
                channelCode
            )
        }
}
