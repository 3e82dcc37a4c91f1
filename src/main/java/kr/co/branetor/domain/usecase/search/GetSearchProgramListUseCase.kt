/*
 * Runs a paged program search through the redo API repository and returns the wrapped
 * SearchProgram result, whose model type is declared under the wwwapi package.
 */
package kr.co.branetor.domain.usecase.search

import kr.co.branetor.domain.repository.redoapi.RedoApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.wwwapi.search.SearchProgram

class GetSearchProgramListUseCase(
    private val redoApiRepository: RedoApiRepository
) {

    suspend fun execute(controlDataId: String?, keyWord: String?, page: Int, pageSize: Int, sortOption: String?) : ResponseWrapper<SearchProgram> {
        return requestWrapper {
            // Keyword, page, page size and sort option pass through unchanged, and no range check
            // is made on page or pageSize here.
            redoApiRepository.requestSearchProgramList(controlDataId, keyWord, page, pageSize, sortOption)
        }
    }

}
