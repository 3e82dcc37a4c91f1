/*
 * Models a response with the same four nullable fields and wire names as HomeContentIntegration.
 */
package kr.co.branetor.domain.model.response.wwwapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kr.co.branetor.domain.model.response.wwwapi.common.CgroupData
import kr.co.branetor.domain.model.response.wwwapi.common.CgroupInfo

/**
 * The cgroup fields map to snake_case keys through SerialName, and the rest use their property
 * names.
 */
@Serializable
data class Version(
    val ret: Long? = null,
    val msg: String? = null,
    @SerialName("cgroup_data")
    val cgroupData: CgroupData? = null,
    @SerialName("cgroup_info")
    val cgroupInfo: CgroupInfo? = null
)
