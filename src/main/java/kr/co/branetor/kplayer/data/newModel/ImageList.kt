/*
 * Carries one image_h string from JSON, empty when the key is missing.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageList(
        @SerialName("image_h") var imageH: String? = ""
)
