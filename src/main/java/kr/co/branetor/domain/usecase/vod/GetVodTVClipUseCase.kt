/*
 * Forwards a paged TV clip query to requestTVClip and returns the
 * ResponseWrapper<KVodHighlightData> that requestWrapper builds, the same result type as
 * GetVodSmrClipUseCase.
 */
package kr.co.branetor.domain.usecase.vod

import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.mfapi.vod.KVodHighlightData

class GetVodTVClipUseCase(
    private val vodApiRepository: MfApiRepository
) {
    /**
     * programDateFrom and programDateTo default to null, so callers may leave out a date range.
     */
    suspend fun execute(
        page: Int,
        pageSize: Int,
        sortOption: String?,
        smrSection: String?,
        smrChannelId: String?,
        programCode: String?,
        programDateFrom: String? = null,
        programDateTo: String? = null
    ): ResponseWrapper<KVodHighlightData> {
        return requestWrapper {
            // The eight arguments go positionally, so their order must match the repository's
            // parameters.
            vodApiRepository.requestTVClip(
                page, pageSize, sortOption, smrSection, smrChannelId, programCode, programDateFrom, programDateTo
            )
        }
    }
}
