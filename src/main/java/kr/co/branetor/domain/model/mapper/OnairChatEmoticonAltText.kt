/*
 * Pairs a code with text; neither field has a default, so decoding needs both keys.
 */
package kr.co.branetor.domain.model.mapper

import kotlinx.serialization.Serializable

@Serializable
data class OnairChatEmoticonAltText(
    val code: String,
    val text: String,
)
