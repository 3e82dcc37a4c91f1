/*
 * Serializable holder pairing a nullable API framework string with a nullable resource URL.
 */
package kr.co.branetor.domain.model.response.adapi

import kotlinx.serialization.Serializable

@Serializable
data class Javascriptresource(
    var apiframework: String?,
    var url: String?
)
