/*
 * Requests a non-broadcast list from the WwwApiRepository for a URL the caller supplies and
 * returns it as a ResponseWrapper of KVodNonBroadCastModel.
 */
package kr.co.branetor.domain.usecase.vod

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.mfapi.nonbroadcast.KVodNonBroadCastModel

class GetNonBroadcastListUseCase(private val wwwApiRepository: WwwApiRepository) {
    /**
     * The caller builds the whole URL, and it reaches requestNonBroadcastList unchanged.
     */
    suspend fun execute(url : String) : ResponseWrapper<KVodNonBroadCastModel> = requestWrapper {
        wwwApiRepository.requestNonBroadcastList(url)
    }
}
