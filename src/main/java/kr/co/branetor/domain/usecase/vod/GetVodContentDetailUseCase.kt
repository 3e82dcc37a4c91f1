/*
 * Looks up a single program's detail by id through the MfApiRepository and wraps the result with
 * requestWrapper.
 */
package kr.co.branetor.domain.usecase.vod

import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.mfapi.vod.KVodContentDetail

class GetVodContentDetailUseCase(
    private val vodApiRepository: MfApiRepository
) {
    suspend fun execute(programId: String?): ResponseWrapper<KVodContentDetail> {
        return requestWrapper {
            // The strings "json" and "app" are fixed here, so callers can vary only programId.
            vodApiRepository.requestContentsDetail(programId, "json", "app")
        }
    }
}
