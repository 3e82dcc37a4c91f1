/*
 * Serializable ad request part with two optional integers, both null by default.
 */
package kr.co.branetor.domain.model.request.adapi

import kotlinx.serialization.Serializable

@Serializable
data class Ad(
    val w: Int? = null,
    val h: Int? = null
)
