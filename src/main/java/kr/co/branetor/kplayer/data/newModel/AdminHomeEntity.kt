/*
 * Models a JSON tree for kotlinx.serialization: cgroup_data holds sections, each section holds
 * data entries, and each entry holds a list of KVodApi items.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdminHomeEntity (
    @SerialName("cgroup_data")
    var cgroupData: KVodNonBroadcastCgroupData?
) {
    /**
     * When the section key is absent, decoding yields an empty list rather than null.
     */
    @Serializable
    data class KVodNonBroadcastCgroupData(
        var section: List<KVodNonBroadcastSection>? = emptyList()
    )

    @Serializable
    data class KVodNonBroadcastSection(
        var data: List<KVodNonBroadcastData>?
    )

    @Serializable
    data class KVodNonBroadcastData(
        var api: List<KVodApi>? = emptyList()
    )
}
