package kr.co.branetor.domain.model.request.chatapi

import kotlinx.serialization.Serializable

/* 채팅 글쓰기 */

@Serializable
data class ChatWriteBody(
    val user_name: String? = null,                         //채팅시 원글자를 입력해주세요.
    val user_id: String? = null,                              //채팅유저의 아이디를 입력해주세요.
    val s_flag: String? = null,                                 //채팅생성 구분을 입력해주세요.
    val room_code: String? = null,                         //채팅할 room_code를 입력해주세요.
    val msg: String? = null,                                    //전달할 메세지를 입력해주세요.
    val emoticon: String? = null                             //이모티콘 번호를 적어주세요.
)
