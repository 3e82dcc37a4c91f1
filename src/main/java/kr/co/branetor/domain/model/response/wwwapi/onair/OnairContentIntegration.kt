/*
 * Holds a decoded on-air response: a result code, a message, and cgroup data and info read from
 * snake_case JSON keys.
 */
package kr.co.branetor.domain.model.response.wwwapi.onair

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kr.co.branetor.domain.model.response.wwwapi.common.CgroupData
import kr.co.branetor.domain.model.response.wwwapi.common.CgroupInfo

/**
 * Each property has a default, so absent keys still decode, and a missing msg becomes an empty
 * string.
 */
@Serializable
data class OnairContentIntegration(
    val ret: Long? = null,
    val msg: String? = "",
    @SerialName("cgroup_data")
    val cgroupData: CgroupData? = null,
    @SerialName("cgroup_info")
    val cgroupInfo: CgroupInfo? = null
)
