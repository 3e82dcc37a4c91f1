/*
 * Loads a page of local replay contents from the MfApiRepository, passing all nine parameters
 * through in their declared order, and returns the response as KVodReplayContents wrapped by
 * requestWrapper.
 */
package kr.co.branetor.domain.usecase.vod

import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContents

class GetLocalContentListUseCase (
    private val vodApiRepository: MfApiRepository
){
    /**
     * rerunCode, page and pageSize are Ints and the others are Strings, so reordering parameters
     * of the same type would silently swap values in the positional repository call.
     */
    suspend fun execute(
        mediaCode: String,
        rerunCode: Int,
        sortOption: String,
        useMa: String,
        recentDays: String,
        broadcastType: String,
        localStationCode: String,
        page: Int,
        pageSize: Int
    ): ResponseWrapper<KVodReplayContents> = requestWrapper {
        vodApiRepository.requestLocalContents(mediaCode, rerunCode, sortOption, useMa, recentDays, broadcastType, localStationCode, page, pageSize)
    }
}
