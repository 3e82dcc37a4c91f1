/*
 * Loads popular search programs for a group id from the www API repository and wraps the call with
 * requestWrapper.
 */
package kr.co.branetor.domain.usecase.search

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.wwwapi.search.PopularSearchPrograms

class GetSearchPopularProgramUseCase(
    private val wwwApiRepository: WwwApiRepository
) {

    suspend fun execute(cGroupId: Int) : ResponseWrapper<PopularSearchPrograms> {
        return requestWrapper {
            // The repository takes the group id as a string, so the Int is converted with
            // toString; for example, 12 becomes "12".
            wwwApiRepository.requestPopularSearchPrograms(cGroupId.toString())
        }
    }

}
