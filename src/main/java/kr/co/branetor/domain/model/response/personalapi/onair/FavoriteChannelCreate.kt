/*
 * Decodes an integer result and a string read from the JSON key user_name into the property data;
 * missing keys become null through the defaults.
 */
package kr.co.branetor.domain.model.response.personalapi.onair

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FavoriteChannelCreate(
    val result: Int? = null,
    @SerialName("user_name")
    val data: String? = null,
)
