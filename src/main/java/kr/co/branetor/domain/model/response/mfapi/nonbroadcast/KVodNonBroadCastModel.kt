/*
 * Decodes a whole response through kotlinx.serialization: ret and msg sit beside one CgroupInfo
 * and an items list, where both the list and each of its elements may be null.
 */
package kr.co.branetor.domain.model.response.mfapi.nonbroadcast

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodNonBroadcastItemX

@Serializable
data class KVodNonBroadCastModel(
    @SerialName("cgroup_info")
    var cgroupInfo: CgroupInfo?,
    @SerialName("items")
    var KVodNonBroadCastItems: List<KVodNonBroadcastItemX?>?,
    @SerialName("msg")
    var msg: String?,
    @SerialName("ret")
    var ret: Int?
)
