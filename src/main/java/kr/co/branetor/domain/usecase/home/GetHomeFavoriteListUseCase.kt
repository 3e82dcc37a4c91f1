/*
 * Fetches one page of a user's favourite list from the mf API repository, running the call through
 * requestWrapper.
 */
package kr.co.branetor.domain.usecase.home

import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.mfapi.home.KHomeFavoriteContents

class GetHomeFavoriteListUseCase(
    private val mfApiRepository: MfApiRepository
) {
    suspend fun execute(page: Int, pageCount: Int, userSeq: Int): ResponseWrapper<KHomeFavoriteContents> {
        // The format is fixed to "json" and the sort argument to "created_dt|desc", while page,
        // pageCount and userSeq are passed through unchanged.
        return requestWrapper { mfApiRepository.requestFavoriteList("json", page, pageCount, userSeq, "created_dt|desc") }
    }
}
