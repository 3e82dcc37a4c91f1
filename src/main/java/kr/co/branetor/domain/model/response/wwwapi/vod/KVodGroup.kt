/*
 * Describes one entry of the group list in KVodData, decoded from snake_case JSON keys.
 */
package kr.co.branetor.domain.model.response.wwwapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with no default, and the start and end times stay raw strings, so no
 * parsing or validation happens here.
 */
@Serializable
data class KVodGroup(
    @SerialName("end_time")
    var endTime: String?,
    @SerialName("group_api_yn")
    var groupApiYn: String?,
    @SerialName("group_item_count")
    var groupItemCount: Int?,
    @SerialName("group_title")
    var groupTitle: String?,
    @SerialName("start_index")
    var startIndex: Int?,
    @SerialName("start_time")
    var startTime: String?
)
