/*
 * Decodes a chat report reply; seq falls back to -1 when the key is absent, and callers can
 * reassign it.
 */
package kr.co.branetor.domain.model.response.chatapi

import kotlinx.serialization.Serializable

@Serializable
data class ChatReport(
    val result: String? = null,
    var seq: Long? = -1
)
