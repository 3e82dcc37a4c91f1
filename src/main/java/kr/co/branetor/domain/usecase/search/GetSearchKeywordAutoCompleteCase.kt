/*
 * Fetches search autocomplete results from RedoApiRepository, passing the caller's arguments
 * through unchanged inside requestWrapper and returning a ResponseWrapper of SearchAutoComplete.
 */
package kr.co.branetor.domain.usecase.search

import kr.co.branetor.domain.model.response.wwwapi.search.SearchAutoComplete
import kr.co.branetor.domain.repository.redoapi.RedoApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper

/*
    Search Auto Complete UseCase
 */
class GetSearchKeywordAutoCompleteCase(
    private val redoApiRepository: RedoApiRepository
) {

    /**
     * Arguments are forwarded in the same order with no checks here, so empty keywords or unusual
     * page values reach the repository as given.
     */
    suspend fun execute(target: String, keyWord: String, page: Int, pageSize: Int): ResponseWrapper<SearchAutoComplete> {
        return requestWrapper {
            redoApiRepository.requestKeyWordAutoComplete(target, keyWord, page, pageSize)
        }
    }
}
