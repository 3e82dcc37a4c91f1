package kr.co.branetor.domain.model.request.chatapi

import kotlinx.serialization.Serializable

/* 채팅 신고 */

@Serializable
data class ChatReportBody(
    val user_id: String?  = null,                                       //등록자의 아이디를 입력해주세요.
    val room_code: String? = null,                                     //조회할 채팅방의 방번호를 입력해주세요.
    val comment: String? = null,                                       //해당 채팅(메세지 시컨스)위에 요청자가 채팅이나 신고사유를 적어주세요.
    val seq: String? = null,                                            //신고하고자 하는 메시지의 일련번호
    val reporter: String? = null                                       //신고자 ID
)
