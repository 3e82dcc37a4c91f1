/*
 * Maps a nested JSON payload with kotlinx.serialization, from cgroup_data through section, data
 * and item lists down to thumbnail string values; every field is nullable with a null default, so
 * absent keys decode as null.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KSplashAD(
    @SerialName("cgroup_data")
    var cgroupData: CgroupData? = null) {
    @Serializable
    data class CgroupData(
        @SerialName("section")
        var section: List<Section>? = null)

    @Serializable
    data class Section(
        @SerialName("data")
        var data: List<Data>? = null)

    @Serializable
    data class Data(
        @SerialName("item")
        var item: List<ItemX>? = null)

    /**
     * Both the list and each thumbnail in it may be null.
     */
    @Serializable
    data class ItemX(
        @SerialName("thumbnail_list")
        var thumbnailList: List<Thumbnail?>? = null)

    @Serializable
    data class Thumbnail(
        @SerialName("value")
        var value: String? = null)
}
