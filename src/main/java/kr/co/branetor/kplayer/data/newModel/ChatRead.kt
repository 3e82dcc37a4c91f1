/*
 * Holds a decoded chat list plus reqCount; every property has a default, so kotlinx.serialization
 * can decode input that omits any key.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

@Serializable
data class ChatRead(
    var list: List<Chat>? = null,
    var reqCount: Long? = null,
) {
    /**
     * The mutable is_reported, is_me and user_seq can be changed after decoding.
     */
    @Serializable
    data class Chat(
        val user_id: String? = null,
        val user_name: String? = null,
        val s_flag: String? = null,
        val msg: String? = null,
        val emoticon: String? = null,
        val date_created: String? = null,
        val seq: Long? = null,
        var is_reported: Boolean? = false,
        var is_me: Boolean? = false,
        var user_seq: String? = null,
    )
}
