/*
 * Holds a nullable name and value, plus a sortOrder read from the JSON key sort_order.
 */
package kr.co.branetor.domain.model.response.wwwapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KVodItem(
    var name: String?,
    @SerialName("sort_order") var sortOrder: Int?,
    var value: String?
)
