/*
 * Loads kids clip content from WwwApiRepository through requestWrapper, sending a request whose
 * four arguments are all fixed literals.
 */
package kr.co.branetor.domain.usecase.vod

import kr.co.branetor.domain.model.response.wwwapi.vod.KKidsClipItemData
import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper

class GetKidsClipContentUseCase (
    private val vodApiRepository: WwwApiRepository
) {
    /**
     * Takes no parameters, so every call sends identical arguments, and changing the request means
     * editing the literals below.
     */
    suspend fun execute(
    ): ResponseWrapper<KKidsClipItemData> {
        return requestWrapper {
            vodApiRepository.requestKidsClipContents("plus","myk","theme","M")
        }
    }
}
