/*
 * Runs the repository's prime VP list request inside requestWrapper and returns its
 * ResponseWrapper of PrimeHomeContentsEntity to suspending callers; it takes no arguments.
 */
package kr.co.branetor.kplayer.data.usecase

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.kplayer.data.newModel.PrimeHomeContentsEntity

class GetPrimeVPListUseCase(private val vodApiRepository: WwwApiRepository) {
    suspend fun execute(): ResponseWrapper<PrimeHomeContentsEntity> {
        return requestWrapper { vodApiRepository.requestPrimeVPList() }
    }
}
