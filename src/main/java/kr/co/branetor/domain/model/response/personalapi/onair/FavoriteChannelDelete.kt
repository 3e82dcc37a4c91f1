/*
 * Serializable response holding an integer result and a list of records; every property defaults
 * to null, so keys missing from the input decode to null.
 */
package kr.co.branetor.domain.model.response.personalapi.onair

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteChannelDelete(
    val result: Int? = null,
    val data: List<Data>? = null
) {
    @Serializable
    data class Data(
        val channel_favorite_id: Long? = null,
        val user_seq: String? = null,
        val channel_code: String? = null,
        val reg_dtime: String? = null
    )
}
