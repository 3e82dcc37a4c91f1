/*
 * Decoded payload whose properties all default to null, so JSON keys that are absent decode as
 * null; only item_count needs a renamed key.
 */
package kr.co.branetor.domain.model.response.wwwapi.home

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Data(
    var api: List<Api>? = null,
    var item: List<ItemX>? = null,
    @SerialName("item_count")
    var itemCount: Int? = null,
    var type: String? = null,
)
