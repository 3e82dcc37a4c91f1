/*
 * Serializable page of favorite content entries with paging counts; page is the only non-nullable
 * field, and it has no default.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KHomeFavoriteContents(
    var data: List<KHomeFavoriteContentsData>?,
    var page: Int,
    @SerialName("page_count")
    var pageCount: Int?,
    @SerialName("total_count")
    var totalCount: Int?
)
