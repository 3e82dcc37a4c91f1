/*
 * Wraps a home response's cgroup data and info with its msg and ret fields, each nullable and read
 * from the JSON key named beside it.
 */
package kr.co.branetor.domain.model.response.wwwapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KHomeContents(
    @SerialName("cgroup_data")
    var cgroupData: KHomeCgroupData?,

    @SerialName("cgroup_info")
    var cgroupInfo: KHomeCgroupInfo?,

    @SerialName("msg")
    var msg: String?,

    @SerialName("ret")
    var ret: Int?
)
