/*
 * Forwards a paged content-list query to the repository and returns what requestWrapper builds
 * from that call, typed as ResponseWrapper<KVodReplayContents>.
 */
package kr.co.branetor.domain.usecase.vod

import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContents

class GetVodPlayerContentListUseCase(
    private val vodApiRepository: MfApiRepository
) {
    suspend fun execute(
        rType: String?,
        page: Int,
        pageCount: Int,
        broadcastType: String?,
        programCode: String?,
        sortOption: String?,
        descriptiveVideoServiceYn: String?
    ): ResponseWrapper<KVodReplayContents> {
        return requestWrapper {
            // Arguments are passed positionally and unchanged, with nullable strings unchecked, so
            // this order must match the repository's parameter order.
            vodApiRepository.requestVodPlayerContents(
                rType, page, pageCount, broadcastType, programCode, sortOption, descriptiveVideoServiceYn
            )
        }
    }
}
