/*
 * Models a decoded option holding a list of items; the JSON key use_yn maps to useYn, and omitted
 * keys decode as null.
 */
package kr.co.branetor.domain.model.response.wwwapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Option(
    var items: List<Item>? = null,
    var type: String? = null,
    @SerialName("use_yn")
    var useYn: String? = null
)
