/*
 * Serializable wrapper for one optional result string, which is null when the key is missing.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

@Serializable
data class ChatWrite(
    val result: String? = null
)
