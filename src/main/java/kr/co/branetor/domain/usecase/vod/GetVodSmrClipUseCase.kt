/*
 * Forwards a paged clip query keyed by programId and programCode to requestSmrClip and returns the
 * ResponseWrapper<KVodHighlightData> that requestWrapper builds.
 */
package kr.co.branetor.domain.usecase.vod

import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.mfapi.vod.KVodHighlightData

class GetVodSmrClipUseCase(
    private val vodApiRepository: MfApiRepository
) {
    suspend fun execute(
        programId: String?,
        programCode: String?,
        page: Int,
        pageSize: Int,
        sortOption: String?
    ): ResponseWrapper<KVodHighlightData> {
        return requestWrapper {
            // page and pageSize are passed unchecked, so any range rules are left to the
            // repository.
            vodApiRepository.requestSmrClip(programId, programCode, page, pageSize, sortOption)
        }
    }
}
