/*
 * Decodes a live stream's channel name, URL (JSON key "streamUrl") and expiry time.
 */
package kr.co.branetor.domain.model.response.mfapi.onair

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OnairLiveStream (
    val channelName: String,

    @SerialName("streamUrl")
    val streamURL: String,

    val expireTime: Long
)
