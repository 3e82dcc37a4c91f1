/*
 * Forwards metaType, metaId and userSeq to the repository's requestSearchFavorite and returns the
 * ResponseWrapper<KVodSearchFavorite> that requestWrapper builds around the call.
 */
package kr.co.branetor.domain.usecase.vod

import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.mfapi.vod.KVodSearchFavorite

class GetVodSearchFavoriteUseCase(
    private val vodApiRepository: MfApiRepository
) {
    suspend fun execute(metaType: String?, metaId: String?, userSeq: Int): ResponseWrapper<KVodSearchFavorite> {
        return requestWrapper {
            // userSeq is a non-null Int, while both strings may be null.
            vodApiRepository.requestSearchFavorite(metaType, metaId, userSeq)
        }
    }
}
