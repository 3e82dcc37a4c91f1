/*
 * Declares Retrofit suspend calls against the search base URL. Each call returns the raw Response,
 * so callers check success and the body themselves. Paging is passed as page and page_size.
 */
package kr.co.branetor.data.source.remote

import kr.co.branetor.domain.model.response.wwwapi.search.SearchAutoComplete
import kr.co.branetor.domain.model.response.wwwapi.search.SearchProgram
import kr.co.branetor.kplayer.data.newModel.PrimeSearchList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Search API (base Constants.Api.Redo): programme search, keyword auto-completion and the prime
 * programme search.
 */
interface RedoApiService {
    @GET("v2/search/program")
    suspend fun requestSearchProgramList(
        @Query("target") target: String?,
        @Query("keyword") keyword: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("sort_option") sortOption: String?
    ): Response<SearchProgram>

    /**
     * Same queries as the programme search, without sort_option.
     */
    @GET("v2/search/autocomplete")
    suspend fun requestKeyWordAutoComplete(
        @Query("target") target: String?,
        @Query("keyword") keyword: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Response<SearchAutoComplete>

    /**
     * The path fixes target, page 1 and page size 20; Retrofit appends the keyword query after
     * them.
     */
    @GET("v2/search?target=program_prime&page=1&page_size=20")
    suspend fun requestPrimeSearchList(@Query("keyword") keyword: String?): Response<PrimeSearchList>
}
