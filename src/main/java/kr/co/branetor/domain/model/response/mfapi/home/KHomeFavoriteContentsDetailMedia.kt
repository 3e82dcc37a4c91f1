/*
 * Holds one media item of a home favorite content detail response, with kotlinx.serialization
 * mapping the snake_case JSON keys onto these mutable properties.
 */
package kr.co.branetor.domain.model.response.mfapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the right key is absent from the JSON, the property falls back to a freshly built rights
 * object instead of null.
 */
@Serializable
data class KHomeFavoriteContentsDetailMedia(
    var bitrate: String?,
    var duration: Int?,
    @SerialName("file_path")
    var filePath: String?,
    @SerialName("media_id")
    var mediaId: String?,
    @SerialName("play_url")
    var playUrl: String?,
    @SerialName("right")
    var KHomeFavoriteContentsDetailRight: KHomeFavoriteContentsDetailRight? = KHomeFavoriteContentsDetailRight(),
    @SerialName("use_flag")
    var useFlag: String?
)
