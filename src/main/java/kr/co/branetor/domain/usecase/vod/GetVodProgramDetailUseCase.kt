/*
 * Forwards programCode and rtype to the repository's requestProgramDetail and returns the
 * ResponseWrapper<KVodProgramDetail> that requestWrapper builds around that call.
 */
package kr.co.branetor.domain.usecase.vod

import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.mfapi.vod.KVodProgramDetail

class GetVodProgramDetailUseCase(
    private val vodApiRepository: MfApiRepository
) {
    suspend fun execute(programCode: String?, rtype: String?): ResponseWrapper<KVodProgramDetail> {
        return requestWrapper {
            // Null values are passed on unchanged, with no check made here.
            vodApiRepository.requestProgramDetail(programCode, rtype)
        }
    }
}
