/*
 * Models one playable media entry of a replay content's detail, with its play URL, bitrate,
 * duration and rights.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates absent keys.
 */
@Serializable
@SerialName("media_list")
data class KVodReplayContentDetailMedia (
    var bitrate: String? = "",
    var duration: Int? = 0,
    @SerialName("media_id")
    var mediaId: String? = "",
    @SerialName("play_url")
    var playUrl: String? = "",
    var right: KVodReplayContentDetailRight? = null,
)
