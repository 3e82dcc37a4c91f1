/*
 * Serializable body of five optional strings; userId and roomCode use the snake_case keys user_id
 * and room_code, and the other three keep their property names.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatReportBody(
    @SerialName("user_id")
    val userId: String? = null,
    @SerialName("room_code")
    val roomCode: String? = null,
    val comment: String? = null,
    val seq: String? = null,
    val reporter: String? = null
)
