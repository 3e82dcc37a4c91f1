/*
 * Models a serializable alert payload whose three mutable fields map snake_case JSON keys and
 * default to null when absent.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpecialReport(
    @SerialName("has_alerts")
    var hasAlerts: Boolean? = null,
    @SerialName("landing_url")
    var landingUrl: String? = null,
    @SerialName("text")
    var text: String? = null,
)
