/*
 * Decodes a chat write reply; each field becomes null when its key is absent.
 */
package kr.co.branetor.domain.model.response.chatapi

import kotlinx.serialization.Serializable

@Serializable
data class ChatWrite(
    val result: String? = null,
    val seq: Long? = null
)
