/*
 * Describes one home group decoded with kotlinx.serialization, holding its title, item count,
 * start index, a yes/no style API flag and start and end times kept as strings.
 */
package kr.co.branetor.domain.model.response.wwwapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default of an empty string or zero, so a group object missing any of these
 * keys still decodes.
 */
@Serializable
data class KHomeGroup(
    @SerialName("end_time")
    var endTime: String? = "",
    @SerialName("group_api_yn")
    var groupApiYn: String? = "",
    @SerialName("group_item_count")
    var groupItemCount: Int? = 0,
    @SerialName("group_title")
    var groupTitle: String? = "",
    @SerialName("start_index")
    var startIndex: Int? = 0,
    @SerialName("start_time")
    var startTime: String? = ""
)
