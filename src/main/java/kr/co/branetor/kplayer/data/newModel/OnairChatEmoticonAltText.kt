/*
 * Serializable code-to-text pair; with no defaults, decoding fails if either key is missing.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

@Serializable
data class OnairChatEmoticonAltText(
    val code: String,
    val text: String
)
