/*
 * Serializable app description for the ad request; every field is an optional string defaulting to
 * null.
 */
package kr.co.branetor.domain.model.request.adapi

import kotlinx.serialization.Serializable

@Serializable
data class App(
    val bundle: String? = null,
    val ver: String? = null,
    val name: String? = null,
    val storeurl: String? = null
)
