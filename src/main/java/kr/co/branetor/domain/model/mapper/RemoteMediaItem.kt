/*
 * Holds one media entry decoded by kotlinx.serialization, where any missing key falls back to its
 * default.
 */
package kr.co.branetor.domain.model.mapper

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys "duration" and "stream_url" fill stream_duration and content_url, while the other
 * properties use their own names as keys.
 */
@Serializable
data class RemoteMediaItem (
    var title: String? = "",
    var subtitle: String? = "",
    var image_url: String? = "",
    @SerialName(value = "duration")
    var stream_duration: Long? = 0L,
    @SerialName(value = "stream_url")
    var content_url:String? = ""
)
