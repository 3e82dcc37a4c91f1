/*
 * Holds one record decoded by kotlinx.serialization, mapping snake_case JSON keys to camelCase
 * properties.
 */
package kr.co.branetor.domain.model.response.wwwapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each nullable property has no default, so its key is required in the JSON though it may be null;
 * decoding fails on a missing key unless the Json config relaxes this.
 */
@Serializable
data class KNonBroadcastInfo(
    @SerialName("cgroup_id")
    var cgroupId: String?,
    @SerialName("description")
    var description: String?,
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
    @SerialName("title")
    var title: String?
)
