/*
 * Response envelope that pairs a numeric result and a message with the group's data and
 * descriptive info; all four fields accept null.
 */
package kr.co.branetor.domain.model.response.wwwapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kr.co.branetor.domain.model.response.wwwapi.common.CgroupData
import kr.co.branetor.domain.model.response.wwwapi.common.CgroupInfo

/**
 * The SerialName annotations map the JSON keys cgroup_data and cgroup_info onto the camelCase
 * properties, while ret and msg use their own names as keys.
 */
@Serializable
data class KVodTVClipItemData (
    var ret: Int?,
    var msg: String?,
    @SerialName("cgroup_data")
    var cgroupData: CgroupData?,
    @SerialName("cgroup_info")
    var cgroupInfo: CgroupInfo?
)
