/*
 * Holds a name/value pair with a sort_order key; absent keys decode to null.
 */
package kr.co.branetor.domain.model.response.wwwapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Item(
    var name: String? = null,
    @SerialName("sort_order")
    var sortOrder: Int? = null,
    var value: String? = null
)
