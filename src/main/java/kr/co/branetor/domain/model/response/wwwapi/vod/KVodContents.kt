/*
 * Holds the cgroup_data and cgroup_info objects of a VOD JSON payload, alongside its ret and msg
 * values.
 */
package kr.co.branetor.domain.model.response.wwwapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a JSON null for any key decodes without error.
 */
@Serializable
data class KVodContents (
    @SerialName("cgroup_data")
    var cgroupData: KVodCgroupData?,
    @SerialName("cgroup_info")
    var cgroupInfo: KVodCgroupInfo?,
    @SerialName("msg")
    var msg: String?,
    @SerialName("ret")
    var ret: Int?
)
