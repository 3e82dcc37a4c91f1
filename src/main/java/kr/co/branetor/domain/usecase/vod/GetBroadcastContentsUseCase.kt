/*
 * Fetches a page of broadcast contents from the MfApiRepository, passing every filter through as
 * given, and returns the result as KVodBroadcastContents wrapped by requestWrapper.
 */
package kr.co.branetor.domain.usecase.vod

import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.mfapi.vod.KVodBroadcastContents

class GetBroadcastContentsUseCase (
    private val vodApiRepository: MfApiRepository
) {
    /**
     * The repository call takes these arguments by position, so page, pageSize and the five string
     * filters must keep this order, because swapping two strings would not fail to compile.
     */
    suspend fun execute(
        page: Int,
        pageSize: Int,
        pgmProgramMasterYn: String,
        sectionCode: String,
        mediaCode: String,
        broadcastCompleteYn: String,
        sortOption : String
    ): ResponseWrapper<KVodBroadcastContents> = requestWrapper {
        vodApiRepository.requestBroadcastingContents(
            page, pageSize, pgmProgramMasterYn, sectionCode, mediaCode, broadcastCompleteYn, sortOption
        )
    }
}
