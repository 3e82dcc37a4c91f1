/*
 * Fetches a splash ad: execute passes the caller's request body unchanged to the repository, and
 * returns whatever requestWrapper builds around that call as a ResponseWrapper<MezzoModel>.
 */
package kr.co.branetor.domain.usecase.ad

import okhttp3.RequestBody
import kr.co.branetor.domain.model.response.adapi.MezzoModel
import kr.co.branetor.domain.repository.adapi.MezzoApiRepository
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.util.ResponseWrapper

class PostMezzoSplashAdUseCase(
    private val mezzoApiRepository: MezzoApiRepository
) {
    suspend fun execute(body: RequestBody): ResponseWrapper<MezzoModel> {
        return requestWrapper {
            mezzoApiRepository.requestSplashAd(body)
        }
    }
}
