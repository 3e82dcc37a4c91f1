/*
 * Models a chat-list response for kotlinx.serialization, with room fields and a list of Chat
 * entries; every field has a default, so absent keys decode to null, or to false for the two
 * Boolean flags.
 */
package kr.co.branetor.domain.model.response.chatapi

import kotlinx.serialization.Serializable

/**
 * 채팅목록응답
 */
@Serializable
data class ChatRead(
	val result: String? = null,
	val room_code: String? = null,
	val reqLastSeq: Long? = null,
	val count: Long? = null,
	var list: List<Chat>? = null,
	var reqCount: Long? = null
) {
	/**
	 * One chat entry; is_reported, is_me and user_seq are var, so they can be changed after
	 * decoding.
	 */
	@Serializable
	data class Chat(
		val user_id: String? = null,
		val user_name: String? = null,
		val s_flag: String? = null,
		val msg: String? = null,
		val emoticon: String? = null,
		val date_created: String? = null,
		val room_code: String? = null,
		val seq: Long? = null,
		val type: String? = null, // 메시지 타입
		var is_reported: Boolean? = false,
		var is_me: Boolean? = false, // 내가 보낸 채팅인지 여부
		var user_seq: String? = null
	)

}
