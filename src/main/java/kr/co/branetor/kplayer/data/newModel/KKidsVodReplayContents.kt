/*
 * Decodes one page of replay results: a "page_count" and a "data" list, both nullable.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KKidsVodReplayContents(
    @SerialName("page_count")
    var pageCount: Int?,
    @SerialName("data")
    var data: List<KKidsVodReplayContentDetail>?,
)
