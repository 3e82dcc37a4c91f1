/*
 * Caption entry of a language and a URL; each defaults to an empty string when missing from input.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("custom_caption")
data class CustomCaption(
    @SerialName("language")
    var language: String? = "",
    @SerialName("url")
    val url: String? = "",
)
