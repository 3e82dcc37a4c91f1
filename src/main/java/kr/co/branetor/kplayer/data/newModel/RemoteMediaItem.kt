/*
 * Holds one remote media entry decoded from JSON, mapping image_url, duration and stream_url keys
 * onto Kotlin properties.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent JSON keys take these defaults, empty strings or zero duration, while an explicit null
 * stays null.
 */
@Serializable
data class RemoteMediaItem(
    var title: String? = "",
    var subtitle: String? = "",
    @SerialName("image_url")
    var imageUrl: String? = "",
    @SerialName("duration")
    var streamDuration: Long? = 0L,
    @SerialName("stream_url")
    var contentUrl: String? = ""
)
