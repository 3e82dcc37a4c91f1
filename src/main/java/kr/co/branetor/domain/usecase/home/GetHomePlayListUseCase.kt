/*
 * Fetches one page of the play list from the personal API repository, running the call through
 * requestWrapper.
 */
package kr.co.branetor.domain.usecase.home

import kr.co.branetor.domain.repository.personalapi.PersonalApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.personalapi.home.KHomePlayList

class GetHomePlayListUseCase(
    private val personalApiRepository: PersonalApiRepository
) {
    /**
     * The token, page and pageSize go straight to the repository, and the wrapped result type is
     * nullable.
     */
    suspend fun execute(token: String, page: Int, pageSize: Int): ResponseWrapper<KHomePlayList?> {
        return requestWrapper { personalApiRepository.requestPlayList(token, page, pageSize) }
    }
}
