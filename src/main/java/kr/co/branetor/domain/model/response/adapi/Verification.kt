/*
 * Serializable verification record holding an optional script resource plus nullable vendor and
 * parameter strings.
 */
package kr.co.branetor.domain.model.response.adapi

import kotlinx.serialization.Serializable

@Serializable
data class Verification(
    var javascriptresource: Javascriptresource?,
    var vendor: String?,
    var verificationparameters: String?
)
