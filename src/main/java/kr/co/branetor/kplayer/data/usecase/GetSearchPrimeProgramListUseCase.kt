/*
 * Runs the search for prime programs matching the given keyword inside requestWrapper and returns
 * the ResponseWrapper of PrimeSearchList to suspending callers.
 */
package kr.co.branetor.kplayer.data.usecase

import kr.co.branetor.domain.repository.redoapi.RedoApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.kplayer.data.newModel.PrimeSearchList

class GetSearchPrimeProgramListUseCase(private val redoApiRepository: RedoApiRepository) {
    suspend fun execute(keyWord: String): ResponseWrapper<PrimeSearchList> {
        return requestWrapper { redoApiRepository.requestSearchPrimeProgramList(keyWord) }
    }
}
