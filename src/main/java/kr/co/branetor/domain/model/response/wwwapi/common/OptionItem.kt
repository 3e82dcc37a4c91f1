/*
 * Serializable name/value entry with a numeric sort order; absent fields become null.
 */
package kr.co.branetor.domain.model.response.wwwapi.common

import kotlinx.serialization.Serializable

@Serializable
data class OptionItem(
    val name: String? = null,
    val value: String? = null,
    val sort_order: Long? = null
)
