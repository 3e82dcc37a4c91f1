/*
 * Models a decoded response, mapping snake_case JSON keys to camelCase properties; every field
 * defaults to null, so absent keys decode as null.
 */
package kr.co.branetor.domain.model.response.wwwapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KSplashAD(
    @SerialName("cgroup_data")
    var cgroupData: CgroupData? = null,
    @SerialName("cgroup_info")
    var cgroupInfo: CgroupInfo? = null,
    var msg: String? = null,
    var ret: Int? = null
)
