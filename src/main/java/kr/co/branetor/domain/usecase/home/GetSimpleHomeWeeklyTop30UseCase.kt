/*
 * Fetches one weekly ranking item for simple mode by passing a single MfSimpleModeApiRepository
 * request through requestWrapper.
 */
package kr.co.branetor.domain.usecase.home

import kr.co.branetor.domain.model.response.mfapi.simplemode.KHomeBigItemSimpleMode
import kr.co.branetor.domain.repository.mfapi.MfSimpleModeApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper

class GetSimpleHomeWeeklyTop30UseCase(
    private val mfSimpleModeApiRepository: MfSimpleModeApiRepository
) {
    suspend fun execute(): ResponseWrapper<KHomeBigItemSimpleMode> {
        return requestWrapper {
            // The repository method called is requestWeeklyTop10, and its wrapped result is
            // returned typed as KHomeBigItemSimpleMode.
            mfSimpleModeApiRepository.requestWeeklyTop10()
        }
    }
}
