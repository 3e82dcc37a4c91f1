/*
 * Declares one suspending request that returns a Retrofit Response of KVodEndContents.
 */
package kr.co.branetor.domain.repository.pprogramapi

import kr.co.branetor.domain.model.response.pprogramapi.KVodEndContents

import retrofit2.Response

interface PProgramApiRepository {

    /**
     * format defaults to "json" and keyword to null, and overriding implementations inherit these
     * defaults and cannot declare their own.
     */
    suspend fun requestEndContents(
        programCode: String?,
        format: String? = "json",
        page: Int,
        size: Int,
        sort: String?,
        genre: String?,
        keyword: String? = null,
        smrYn: String?
    ): Response<KVodEndContents>
}
