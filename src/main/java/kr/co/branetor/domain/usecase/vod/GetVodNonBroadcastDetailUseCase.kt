/*
 * Fetches the detail of one non-broadcast content item by contentsId from the MfApiRepository,
 * passing a null id through unchanged, and wraps the result with requestWrapper.
 */
package kr.co.branetor.domain.usecase.vod

import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.mfapi.vod.KVodNonBroadcastDetail

class GetVodNonBroadcastDetailUseCase(
    private val vodApiRepository: MfApiRepository
) {
    suspend fun execute(contentsId: String?): ResponseWrapper<KVodNonBroadcastDetail> {
        return requestWrapper {
            vodApiRepository.requestNonBroadcastDetail(contentsId)
        }
    }
}
