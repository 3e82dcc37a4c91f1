/*
 * Fetches the splash ad by calling WwwApiRepository.requestSplashAdImage inside requestWrapper, so
 * callers receive a ResponseWrapper<KSplashAD> rather than the raw repository result.
 */
package kr.co.branetor.domain.usecase.home

import kr.co.branetor.domain.model.response.wwwapi.home.KSplashAD
import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper

class GetSplashAdUseCase(private val wwwApiRepository: WwwApiRepository) {
    suspend fun execute(): ResponseWrapper<KSplashAD> {
        return requestWrapper {
            wwwApiRepository.requestSplashAdImage()
        }
    }
}
