/*
 * Models a serialized response holding a numeric status, a message and optional cgroup payloads.
 */
package kr.co.branetor.domain.model.response.wwwapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kr.co.branetor.domain.model.response.wwwapi.common.CgroupData
import kr.co.branetor.domain.model.response.wwwapi.common.CgroupInfo

/**
 * Every field defaults to null, so input missing any key still decodes.
 */
@Serializable
data class HomeContentIntegration(
    val ret: Long? = null,
    val msg: String? = null,

    @SerialName("cgroup_data")
    val cgroupData: CgroupData? = null,
    @SerialName("cgroup_info")
    val cgroupInfo: CgroupInfo? = null
)
