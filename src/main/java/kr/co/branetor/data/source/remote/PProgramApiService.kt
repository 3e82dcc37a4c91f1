/*
 * Declares the Retrofit call that pages through program listings, with section, end status, year
 * range and sort passed as query parameters.
 */
package kr.co.branetor.data.source.remote

import kr.co.branetor.domain.model.response.pprogramapi.KVodEndContents
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * rtype defaults to json. A null argument makes Retrofit omit that query parameter, while page and
 * page_size are non-null and always sent.
 */
interface PProgramApiService {
    /**
     * 다시보기 다시보기 종영 프로그램 조회 요청
     * @return [KVodEndContents]
     */
    @GET("api/v1/external/program")
    suspend fun requestEndContents(
        @Query("section_code") sectionCode: String?,
        @Query("rtype") rtype: String? = "json",
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("end_yn") endYn: String?,
        @Query("search_eyear") searchEyear: String?,
        @Query("search_syear") searchSyear: String? = null,
        @Query("sort_option") sortOption: String?
    ): Response<KVodEndContents>
}
