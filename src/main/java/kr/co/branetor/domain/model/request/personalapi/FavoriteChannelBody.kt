/*
 * Serializable request body holding one channel code, sent under the key channel_code.
 */
package kr.co.branetor.domain.model.request.personalapi

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteChannelBody(
    val channel_code: String
)
