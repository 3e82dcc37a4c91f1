/*
 * Deserializes a VOD response, mapping the snake_case cgroup_data key onto cgroupData next to the
 * nullable msg and ret.
 */
package kr.co.branetor.domain.model.response.wwwapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KVodNonBroadcastContents(
    @SerialName("cgroup_data")
    var cgroupData: KVodNonBroadcastCgroupData?,
    var msg: String?,
    var ret: Int?
)
