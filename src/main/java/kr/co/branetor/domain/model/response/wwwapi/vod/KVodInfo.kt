/*
 * Holds one section record decoded from JSON, mapping each snake_case key onto a camelCase
 * property through SerialName; every property is nullable and mutable.
 */
package kr.co.branetor.domain.model.response.wwwapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings a missing key fails decoding, while an
 * explicit null is accepted.
 */
@Serializable
data class KVodInfo(
    @SerialName("cgroup_id")
    var cgroupId: String?,
    var description: String?,
    var keyword: String?,
    @SerialName("section_id")
    var sectionId: Int?,
    @SerialName("section_image_path1")
    var sectionImagePath1: String?,
    @SerialName("section_image_path2")
    var sectionImagePath2: String?,
    @SerialName("section_image_path3")
    var sectionImagePath3: String?,
    @SerialName("section_sname")
    var sectionSname: String?,
    @SerialName("sort_order")
    var sortOrder: Int?,
    var title: String?
)
