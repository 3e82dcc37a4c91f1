/*
 * Serializable holder for optional result text and a mutable seq that is -1 when the key is
 * missing.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

@Serializable
data class ChatReport(
    val result: String? = null,
    var seq: Long? = -1
)
