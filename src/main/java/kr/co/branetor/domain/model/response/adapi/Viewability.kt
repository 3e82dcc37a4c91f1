/*
 * Serializable viewability data with a nullable impression string and nullable integer time.
 */
package kr.co.branetor.domain.model.response.adapi

import kotlinx.serialization.Serializable

@Serializable
data class Viewability(
    var impression: String?,
    var time: Int?
)
