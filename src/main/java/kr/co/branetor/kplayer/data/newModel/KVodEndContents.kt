/*
 * Serializable model for one page of results, with nullable total, page, result and page counts
 * beside a nullable list of KVodEndContentsDetail entries.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KVodEndContents(
    @SerialName("total_count")
    val totalCount: Int?,
    @SerialName("page")
    val page: Int?,
    @SerialName("result_count")
    val resultCount: Int?,
    @SerialName("page_count")
    val pageCount: Int?,

    @SerialName("data")
    val data: List<KVodEndContentsDetail>?,

    )
