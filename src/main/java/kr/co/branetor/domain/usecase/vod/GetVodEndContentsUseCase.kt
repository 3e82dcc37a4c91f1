/*
 * Requests a paged list of ended programs from the PProgramApiRepository and returns its
 * KVodEndContents wrapped by requestWrapper as a ResponseWrapper.
 */
package kr.co.branetor.domain.usecase.vod

import kr.co.branetor.domain.repository.pprogramapi.PProgramApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.pprogramapi.KVodEndContents

class GetVodEndContentsUseCase(
    private val vodApiRepository: PProgramApiRepository
) {
    /**
     * rType defaults to "json" and searchSYear to null. rType comes before required parameters, so
     * a caller that leaves it out must name page and every argument after it.
     */
    suspend fun execute(
        sectionCode: String?,
        rType: String? = "json",
        page: Int,
        page_size: Int,
        endYn: String?,
        searchEYear: String?,
        searchSYear: String? = null,
        sortOption: String?
    ): ResponseWrapper<KVodEndContents> {
        return requestWrapper {
            // The arguments are passed by position in the same order as this signature.
            vodApiRepository.requestEndContents(
                sectionCode,
                rType,
                page,
                page_size,
                endYn,
                searchEYear,
                searchSYear,
                sortOption
            )
        }
    }
}
