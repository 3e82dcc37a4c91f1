/*
 * Holds one decoded page of favorite entries plus paging and count values, each read from the JSON
 * key named in its SerialName.
 */
package kr.co.branetor.domain.model.response.mfapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only page is non-nullable, so a JSON null there fails decoding.
 */
@Serializable
data class KHomeFavoriteContents(
    @SerialName("data") var data: List<KHomeFavoriteContentsData>?,
    @SerialName("page") var page: Int,
    @SerialName("page_count") var pageCount: Int?,
    @SerialName("page_size") var pageSize: Int?,
    @SerialName("result_count") var resultCount: Int?,
    @SerialName("total_count") var totalCount: Int?
)
