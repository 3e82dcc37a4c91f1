/*
 * Serializable option group holding a use flag, a type and items; absent fields become null.
 */
package kr.co.branetor.domain.model.response.wwwapi.common

import kotlinx.serialization.Serializable

@Serializable
data class Option(
    val use_yn: String? = null,
    val type: String? = null,
    val items: List<OptionItem>? = null
)
