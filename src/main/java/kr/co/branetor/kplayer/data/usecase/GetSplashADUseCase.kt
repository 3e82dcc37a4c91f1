/*
 * Runs the splash advertisement image request inside requestWrapper and returns the
 * ResponseWrapper of KSplashAD to suspending callers; it takes no arguments.
 */
package kr.co.branetor.kplayer.data.usecase

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.wwwapi.home.KSplashAD

class GetSplashADUseCase(private val wwwApiRepository: WwwApiRepository) {
    suspend fun execute(): ResponseWrapper<KSplashAD> {
        return requestWrapper { wwwApiRepository.requestSplashAdImage() }
    }
}
