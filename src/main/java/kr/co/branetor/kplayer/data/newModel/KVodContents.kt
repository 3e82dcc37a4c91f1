/*
 * Serializable wrapper holding the nullable object decoded from the cgroup_data key.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KVodContents(
    @SerialName("cgroup_data")
    var cgroupData: KVodCgroupData?,
)
