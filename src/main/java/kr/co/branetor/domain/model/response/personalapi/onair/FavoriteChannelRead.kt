/*
 * Serializable response holding an optional numeric result and an optional list of
 * favorite-channel entries.
 */
package kr.co.branetor.domain.model.response.personalapi.onair

import kotlinx.serialization.Serializable

/**
 * Null defaults make every key optional when kotlinx.serialization decodes this type, including
 * the keys of each entry.
 */
@Serializable
data class FavoriteChannelRead(
    val result: Long? = null,
    val data: List<Data>? = null,
) {
    @Serializable
    data class Data(
        val channel_favorite_id: Long? = null,
        val user_seq: String? = null,
        val channel_code: String? = null,
        val reg_dtime: String? = null,
    )
}
