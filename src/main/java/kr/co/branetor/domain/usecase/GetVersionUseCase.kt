/*
 * Fetches the version data by handing the repository call to requestWrapper as a lambda and
 * returning the resulting ResponseWrapper.
 */
package kr.co.branetor.domain.usecase

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.wwwapi.Version

class GetVersionUseCase(private val wwwApiRepository: WwwApiRepository) {

    suspend fun execute(): ResponseWrapper<Version> =
        requestWrapper { wwwApiRepository.requestVersion() }
}
