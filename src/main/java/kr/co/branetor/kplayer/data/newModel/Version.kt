/*
 * Serializable wrapper for optional cgroup_data, which stays null when the key is absent.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Version(
    @SerialName("cgroup_data")
    val cgroupData: CgroupData? = null
)
