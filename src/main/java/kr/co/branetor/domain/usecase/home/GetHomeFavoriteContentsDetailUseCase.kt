/*
 * Requests the detail of one favourite VOD program from the mf API repository, running the call
 * through requestWrapper.
 */
package kr.co.branetor.domain.usecase.home

import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.mfapi.home.KHomeFavoriteVodContentsDetail

class GetHomeFavoriteContentsDetailUseCase(
    private val mfApiRepository: MfApiRepository
) {
    suspend fun execute(programId: String): ResponseWrapper<KHomeFavoriteVodContentsDetail> {
        // The format argument is always "json", so only the program id changes from one call to
        // the next.
        return requestWrapper { mfApiRepository.requestContentsDetail("json", programId) }
    }
}
