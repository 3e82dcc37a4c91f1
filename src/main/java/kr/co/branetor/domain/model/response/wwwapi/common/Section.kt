/*
 * Decoded response section; every field defaults to null, so keys missing from the payload decode
 * without error.
 */
package kr.co.branetor.domain.model.response.wwwapi.common

import kotlinx.serialization.Serializable

@Serializable
data class Section(
    val component: Component? = null,
    val data: List<Data>? = null,
    val tab_title: List<String>? = null,
    val tab_data: List<String>? = null,
    val info: Info? = null
)
