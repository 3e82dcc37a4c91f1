/*
 * Retrieves integrated on-air content by running one WwwApiRepository request inside
 * requestWrapper and returning the ResponseWrapper it produces.
 */
package kr.co.branetor.domain.usecase.onair

import kr.co.branetor.domain.model.response.wwwapi.onair.OnairContentIntegration
import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper

class GetOnairContentIntegrationUseCase(
    private val wwwApiRepository: WwwApiRepository
) {
    /**
     * Takes no parameters, so the repository alone decides what is fetched.
     */
    suspend fun execute(): ResponseWrapper<OnairContentIntegration> {
        return requestWrapper {
            wwwApiRepository.requestOnairContentIntegration()
        }
    }
}
