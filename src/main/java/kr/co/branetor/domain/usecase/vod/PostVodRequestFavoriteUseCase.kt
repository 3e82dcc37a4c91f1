/*
 * Sends a RequestFavoriteBody to the repository's requestFavorite and returns the
 * ResponseWrapper<KVodRequestFavorite> that requestWrapper builds around the call.
 */
package kr.co.branetor.domain.usecase.vod

import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.mfapi.vod.KVodRequestFavorite
import kr.co.branetor.domain.model.request.vod.RequestFavoriteBody

class PostVodRequestFavoriteUseCase(
    private val vodApiRepository: MfApiRepository
) {
    suspend fun execute(body: RequestFavoriteBody?): ResponseWrapper<KVodRequestFavorite> {
        return requestWrapper {
            // The body is nullable and is forwarded without a check.
            vodApiRepository.requestFavorite(body)
        }
    }
}
