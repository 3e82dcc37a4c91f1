/*
 * Fetches one page of clips for a program from MfApiRepository and returns the ResponseWrapper
 * that requestWrapper builds.
 */
package kr.co.branetor.domain.usecase.vod

import kr.co.branetor.domain.model.response.mfapi.vod.KVodClip
import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper

class GetVodClipUseCase (
    private val vodApiRepository: MfApiRepository
) {
    /**
     * All three arguments pass through unchanged and in the same order, and page and pageSize get
     * no range check here.
     */
    suspend fun execute(programCode : String,page: Int,pageSize : Int): ResponseWrapper<KVodClip> {
        return requestWrapper {
            vodApiRepository.requestClip(programCode,page,pageSize)
        }
    }
}
