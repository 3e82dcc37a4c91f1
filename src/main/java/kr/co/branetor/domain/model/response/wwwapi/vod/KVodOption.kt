/*
 * Serializable VOD option holding nullable items, a type, and a flag read from the use_yn key.
 */
package kr.co.branetor.domain.model.response.wwwapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KVodOption(
    var items: List<KVodItem?>?,
    var type: String?,
    @SerialName(value = "use_yn")
    var useYn: String?,
)
