/*
 * Holds a name, value and sort-order triple decoded by kotlinx.serialization; only sort_order
 * needs @SerialName because the other keys match their property names.
 */
package kr.co.branetor.domain.model.response.wwwapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KHomeItem(
    var name: String?,
    @SerialName("sort_order")
    var sortOrder: Int?,
    var value: String?
)
