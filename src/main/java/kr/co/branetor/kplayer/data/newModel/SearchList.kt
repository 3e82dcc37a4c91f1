/*
 * Wraps decoded SearchItem results with total_count, which becomes 0 when its key is absent.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchList(
    var data: List<SearchItem>?,
    @SerialName("total_count")
    var totalCount: Int? = 0
)
