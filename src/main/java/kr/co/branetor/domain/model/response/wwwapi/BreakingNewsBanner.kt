/*
 * Serializable response that pairs a numeric ret and a msg with cgroup data and info; every field
 * is nullable and defaults to null when missing.
 */
package kr.co.branetor.domain.model.response.wwwapi

import kotlinx.serialization.Serializable
import kr.co.branetor.domain.model.response.wwwapi.common.CgroupData
import kr.co.branetor.domain.model.response.wwwapi.common.CgroupInfo

@Serializable
data class BreakingNewsBanner(
    val ret: Long? = null,
    val msg: String? = null,
    val cgroup_data: CgroupData? = null,
    val cgroup_info: CgroupInfo? = null
)
