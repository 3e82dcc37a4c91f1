/*
 * Serializable request body describing a subscription, where every field is nullable.
 */
package kr.co.branetor.domain.model.request.pwwwapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequestSubscription(
    val source: String?,
    @SerialName("sname")
    val sName: String?,
    @SerialName("stype")
    val sType: String?,
    @SerialName("program_code")
    val programCode: String?,
    @SerialName("section_code")
    val sectionCode: String?,
    val title: String?,
    @SerialName("target_url")
    val targetUrl: String?
)
