package kr.co.branetor.domain.usecase.ad

import jg.a0_2
import kr.co.branetor.domain.model.response.adapi.MezzoModel
import kr.co.branetor.domain.repository.adapi.MezzoApiRepository
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.util.ResponseWrapper

class PostMezzoSplashAdUseCase(
    private val mezzoApiRepository: MezzoApiRepository
) {
    suspend fun execute(body: a0_2): ResponseWrapper<MezzoModel> {
        // The repository result reaches callers only through requestWrapper, wrapped as a
        // ResponseWrapper of MezzoModel.
        return requestWrapper {
            mezzoApiRepository.requestSplashAd(body)
        }
    }
}
