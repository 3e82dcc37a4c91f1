/*
 * Serializable model holding a type string, a list of possibly-null items, and a use_yn flag.
 */
package kr.co.branetor.domain.model.response.wwwapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KHomeOption(
    var items: List<KHomeItem?>?,
    var type: String?,
    @SerialName("use_yn")
    var useYn: String?,
)
