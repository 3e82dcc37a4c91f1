/*
 * Models a content group payload, a header plus program entries, for kotlinx.serialization,
 * mapping snake_case JSON keys to camelCase properties.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys take the defaults, yet an explicit JSON null still gives null, and items may hold
 * null entries.
 */
@Serializable
data class CgroupItemEntity(
    @SerialName("cgroup_info")
    var cgroupInfo: CgroupInfo? = null,

    var items: List<Item?>? = listOf()
) {
    @Serializable
    data class CgroupInfo(
        var title: String? = "",

        var description: String? = ""
    )

    /**
     * Only programCode lacks a default, so every Item construction must pass it.
     */
    @Serializable
    data class Item(
        @SerialName("component_thumbnail_suite")
        var componentThumbnailSuite: String? = "",

        @SerialName("program_title")
        var programTitle: String? = "",

        @SerialName("target_url")
        var targetUrl: String? = "",

        var title: String? = "",

        @SerialName("program_id")
        var programId: String? = "",

        var description: String? = "",

        @SerialName("program_subtitle")
        var programSubtitle: String? = "",

        @SerialName("program_code")
        var programCode: String?,

        @SerialName("image_h")
        var imageH: String? = "",

        @SerialName("sort_order")
        var sortOrder: Int? = 0
    )
}
