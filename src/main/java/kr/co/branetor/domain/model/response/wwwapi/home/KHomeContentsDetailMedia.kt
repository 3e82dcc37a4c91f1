/*
 * Describes one media entry in a home content detail response for kotlinx.serialization, mapping
 * snake_case JSON keys to nullable mutable properties, with usage rights nested as a
 * KHomeContentsDetailRight.
 */
package kr.co.branetor.domain.model.response.wwwapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so each key must appear in the input unless the Json configuration
 * allows missing nullable fields; an explicit null is always accepted.
 */
@Serializable
data class KHomeContentsDetailMedia(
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
    var right: KHomeContentsDetailRight?,
    @SerialName("use_flag")
    var useFlag: String?,
)
