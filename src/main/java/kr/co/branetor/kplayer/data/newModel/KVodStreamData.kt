/*
 * Serializable stream record; a missing "streamUrl" key deserializes as empty string.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KVodStreamData(
    @SerialName("streamUrl")
    var streamUrl: String? = ""
)
