/*
 * Serializable location part of the ad request; country defaults to "KR" when not given.
 */
package kr.co.branetor.domain.model.request.adapi

import kotlinx.serialization.Serializable

@Serializable
data class Geo(
    val country: String? = "KR"
)
