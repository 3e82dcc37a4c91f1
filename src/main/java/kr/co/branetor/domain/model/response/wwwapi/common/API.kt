/*
 * Serializable API reference with keyword, type and url strings; the JSON key sort_order maps to
 * sortOrder, and missing fields stay null.
 */
package kr.co.branetor.domain.model.response.wwwapi.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class API(
    var keyword: String? = null,
    @SerialName("sort_order") var sortOrder: String? = null,
    var type: String? = null,
    var url: String? = null
)
