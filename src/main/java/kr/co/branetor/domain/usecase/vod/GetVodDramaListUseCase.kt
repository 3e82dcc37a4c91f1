/*
 * Fetches the drama VOD list from the WwwApiRepository with no input, and returns the repository's
 * KVodContents wrapped by requestWrapper as a ResponseWrapper.
 */
package kr.co.branetor.domain.usecase.vod

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodContents

class GetVodDramaListUseCase(
    private val vodApiRepository: WwwApiRepository
) {
    suspend fun execute(): ResponseWrapper<KVodContents> {
        return requestWrapper {
            vodApiRepository.requestVodDramaItems(
            )
        }
    }
}
