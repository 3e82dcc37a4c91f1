/*
 * Fetches play history for one content item from the PersonalApiRepository using the caller's
 * token id and returns it as a ResponseWrapper of PlayHistoryEntity.
 */
package kr.co.branetor.domain.usecase.vod

import kr.co.branetor.domain.repository.personalapi.PersonalApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.kplayer.data.newModel.PlayHistoryEntity

class GetPlayHistoryContentListUseCase(private val personalApiRepository: PersonalApiRepository) {
    /**
     * tokenId, contentsType and contentsCode go to requestPlayHistory unchanged and in this order.
     */
    suspend fun execute(tokenId : String, contentsType : String, contentsCode : String) : ResponseWrapper<PlayHistoryEntity> = requestWrapper {
        personalApiRepository.requestPlayHistory(tokenId, contentsType, contentsCode)
    }
}
