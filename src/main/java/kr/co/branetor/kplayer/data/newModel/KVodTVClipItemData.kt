/*
 * Serializable wrapper reading the JSON key "cgroup_data" into a nullable CgroupData.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KVodTVClipItemData(
    @SerialName("cgroup_data")
    var cgroupData: CgroupData?
)
