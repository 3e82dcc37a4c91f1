/*
 * A kotlinx-serializable media entry that maps snake_case JSON keys onto properties and may carry
 * a nested right object.
 */
package kr.co.branetor.domain.model.response.mfapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only right has a default, so unless the decoder allows missing nulls, the other keys must appear
 * in the input, even as null.
 */
@Serializable
@SerialName("media_list")
data class KVodReplayContentDetailMedia(
    @SerialName("bitrate")
    var bitrate: String?,
    @SerialName("duration")
    var duration: Int?,
    @SerialName("file_path")
    var filePath: String?,
    @SerialName("media_id")
    var mediaId: String?,
    @SerialName("play_url")
    var playUrl: String?,
    @SerialName("right")
    var right: KVodReplayContentDetailRight? = null,
)
