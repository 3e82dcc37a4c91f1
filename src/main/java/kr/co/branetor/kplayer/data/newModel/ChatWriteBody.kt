package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 채팅 글 작성 API 바디
 */
@Serializable
data class ChatWriteBody(
    @SerialName("user_name")
    val userName: String? = null,
    @SerialName("user_id")
    val userId: String? = null,
    @SerialName("s_flag")
    val sFlag: String? = null,
    @SerialName("room_code")
    val roomCode: String? = null,
    @SerialName("msg")
    val msg: String? = null,
    @SerialName("emoticon")
    val emoticon: String? = null
)
