/*
 * Models a response whose ret and msg keys map directly, while the cgroup_data and cgroup_info
 * objects decode into nested CgroupData and CgroupInfo values.
 */
package kr.co.branetor.domain.model.response.wwwapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kr.co.branetor.domain.model.response.wwwapi.common.CgroupData
import kr.co.branetor.domain.model.response.wwwapi.common.CgroupInfo

/**
 * No property has a default, so default Json settings require every key to be present, though each
 * may be null.
 */
@Serializable
data class KKidsClipItemData (
    var ret: Int?,
    var msg: String?,

    @SerialName("cgroup_data")
    var cgroupData: CgroupData?,

    @SerialName("cgroup_info")
    var cgroupInfo: CgroupInfo?
)
