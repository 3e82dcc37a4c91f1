/*
 * Serializable record of a playback position, read from the JSON key play_position and defaulting
 * to 0.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayHistory(
    @SerialName("play_position")
    var playPosition: Int? = 0
)
