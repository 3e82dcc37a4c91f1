/*
 * Use case that asks the mf API repository for the SMR clip list of one program.
 */
package kr.co.branetor.domain.usecase.ad

import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.mfapi.ad.SmrClipList

class GetVodSmrParameterWithProgramCodeUseCase(
    private val mfApiRepository: MfApiRepository
) {
    /**
     * The program id is passed on unchanged, and requestWrapper runs the suspend call and supplies
     * the ResponseWrapper.
     */
    suspend fun execute(programId: String): ResponseWrapper<SmrClipList> {
        return requestWrapper { mfApiRepository.requestSmrParameterWithProgramCode(programId) }
    }
}
