/*
 * Passes a paged sports replay query to the MfApiRepository and returns its KVodReplayContents
 * inside the ResponseWrapper that requestWrapper builds.
 */
package kr.co.branetor.domain.usecase.vod

import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContents

class GetSportListUseCase(
    private val vodApiRepository: MfApiRepository
) {
    suspend fun execute(
        mediaCode : String?,
        rerunCode: Int,
        sortOption: String?,
        useMa: String?,
        recentDays: String?,
        broadcastType : String?,
        sectionCode: String?,
        localStationCode: String?,
        page: Int,
        pageSize : Int
    ): ResponseWrapper<KVodReplayContents> {
        return requestWrapper {
            // All ten arguments go through unchanged and in declared order, and nullable strings
            // are forwarded as null, because this layer adds no defaults or checks.
            vodApiRepository.requestSportContents(mediaCode, rerunCode, sortOption, useMa, recentDays, broadcastType, sectionCode, localStationCode, page, pageSize)
        }
    }
}
