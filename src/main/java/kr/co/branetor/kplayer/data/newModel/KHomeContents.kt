/*
 * Serializable wrapper holding nullable group data under the JSON key cgroup_data.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KHomeContents(
    @SerialName("cgroup_data")
    var cgroupData: KHomeCgroupData?,
)
