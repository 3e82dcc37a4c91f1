/*
 * Decodes the JSON play_url value, which may be null, into the mutable playUrl property.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KVodNonBroadcastDetail(
    @SerialName("play_url")
    var playUrl: String?
)
