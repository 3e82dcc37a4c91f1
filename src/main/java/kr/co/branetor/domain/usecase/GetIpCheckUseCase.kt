/*
 * Runs the IP check request through requestWrapper, so callers receive a ResponseWrapper<IpCheck>
 * instead of the repository's raw result.
 */
package kr.co.branetor.domain.usecase

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.wwwapi.common.IpCheck

class GetIpCheckUseCase(private val wwwApiRepository: WwwApiRepository) {

    suspend fun execute(): ResponseWrapper<IpCheck> =
        requestWrapper { wwwApiRepository.requestIpCheck() }
}
