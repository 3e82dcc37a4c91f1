/*
 * Requests live stream data for a channel from MfApiRepository, passing the channel id, access
 * token and start value through requestWrapper into a ResponseWrapper.
 */
package kr.co.branetor.domain.usecase.onair

import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.mfapi.onair.OnairLiveStream

class GetOnairLiveStreamUseCase (private val mfApiRepository: MfApiRepository) {
    suspend fun execute(
        channelId: String,
        accessToken: String,
        start: String
    ): ResponseWrapper<OnairLiveStream> =
        requestWrapper {
            // Order must match the repository's parameters, since all three are plain strings and
            // a mix-up would still compile.
            mfApiRepository.requestOnairLiveStream(
                channelId,
                accessToken,
                start
            )
        }
}
