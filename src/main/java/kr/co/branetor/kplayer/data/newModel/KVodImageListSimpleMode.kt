/*
 * Decodes an image width and height, both nullable strings, from the JSON keys image_w and
 * image_h.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KVodImageListSimpleMode(
    @SerialName("image_w") var imageW: String?,
    @SerialName("image_h") var imageH: String?,
)
