/*
 * Wraps the JSON "cgroup_data" object as a nullable CgroupData for kotlinx.serialization decoding.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KKidsClipItemData(

    @SerialName("cgroup_data")
    var cgroupData: CgroupData?,
)
