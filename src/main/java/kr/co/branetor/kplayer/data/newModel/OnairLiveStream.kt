/*
 * Serializable holder for one stream URL, read from JSON key streamUrl.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OnairLiveStream(
    @SerialName("streamUrl")
    val streamURL: String
)
