/*
 * Looks up one clip's detail by clip id through the MfApiRepository and returns it as a
 * ResponseWrapper of KVodClipDetail.
 */
package kr.co.branetor.domain.usecase.vod

import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.mfapi.vod.KVodClipDetail

class GetClipDetailUseCase (
    private val vodApiRepository: MfApiRepository
) {
    /**
     * The clip id is passed as is, and an empty id is not rejected here.
     */
    suspend fun execute(clipId: String): ResponseWrapper<KVodClipDetail> = requestWrapper {
        vodApiRepository.requestClipDetail(clipId)
    }
}
