/*
 * Fetches TV clip hashtag data from the WwwApiRepository with no input, and returns the
 * repository's KVodTVClipItemData wrapped by requestWrapper as a ResponseWrapper.
 */
package kr.co.branetor.domain.usecase.vod

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodTVClipItemData

class GetTVClpHashTag(
    private val vodApiRepository: WwwApiRepository
) {
    suspend fun execute(): ResponseWrapper<KVodTVClipItemData> {
        return requestWrapper {
            vodApiRepository.requestTVClipHashTag()
        }
    }
}
