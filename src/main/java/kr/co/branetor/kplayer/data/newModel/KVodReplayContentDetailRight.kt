/*
 * Wraps the use_ma flag read from a replay media entry's right object.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("right")
data class KVodReplayContentDetailRight (
    @SerialName("use_ma")
    var useMa: String? = ""
)
