/*
 * Asks the repository, through requestStreamingURL, for stream data for a playUrl and accessToken,
 * and returns the ResponseWrapper<KVodStreamData> that requestWrapper builds.
 */
package kr.co.branetor.domain.usecase.vod

import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.mfapi.vod.KVodStreamData

class GetVodStreamUseCase(
    private val vodApiRepository: MfApiRepository
) {
    suspend fun execute(playUrl: String?, accessToken: String?): ResponseWrapper<KVodStreamData> {
        return requestWrapper {
            // Nulls are forwarded unchecked.
            vodApiRepository.requestStreamingURL(playUrl, accessToken)
        }
    }
}
