/*
 * Holds one page of KVodClipData items with nullable paging counts, and @SerialName maps the
 * snake_case keys onto camelCase properties.
 */
package kr.co.branetor.domain.model.response.mfapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KVodClip(
    var page: Int?,
    @SerialName("page_size")
    var pageSize: Int?,
    @SerialName("total_count")
    var totalCount: Int?,
    @SerialName("page_count")
    var pageCount: Int?,
    var data: List<KVodClipData>?,
    @SerialName("result_count")
    var resultCount: String?
)
