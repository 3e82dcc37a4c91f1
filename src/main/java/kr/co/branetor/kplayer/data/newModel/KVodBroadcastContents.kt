/*
 * A paged list of broadcast items; the page_count JSON key fills pageCount via SerialName.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KVodBroadcastContents (
    var page : Int?,
    @SerialName("page_count") var pageCount : Int?,
    var data : MutableList<KVodBroadcastContentDetail>?
)
