/*
 * Serializable extension holding an optional list of Verification entries, null when absent.
 */
package kr.co.branetor.domain.model.response.adapi

import kotlinx.serialization.Serializable

@Serializable
data class ExtXX(
    var verification: List<Verification>? = null
)
