/*
 * Deserializes a response with kotlinx.serialization, mapping the JSON keys myIP, American,
 * cf_viewer_country and Domestic onto Kotlin names; absent keys fall back to empty strings, null
 * or false.
 */
package kr.co.branetor.domain.model.response.wwwapi.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IpCheck(
    val ret: String = "",
    @SerialName("myIP")
    val myIp: String? = null,
    val confirmationPath: String? = "",
    @SerialName("American")
    val american: String? = "",
    @SerialName("cf_viewer_country")
    val cfViewerCountry: String? = "",
    @SerialName("Domestic")
    val domestic: Boolean = false
)
