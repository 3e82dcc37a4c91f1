/*
 * Holds one section's data decoded from JSON by kotlinx.serialization; each property is nullable
 * with a null default, so a missing key gives null rather than a decoding error.
 */
package kr.co.branetor.domain.model.response.wwwapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Info(
    @SerialName("cgroup_id")
    var cgroupId: String? = null,
    var description: String? = null,
    var keyword: String? = null,
    @SerialName("section_id")
    var sectionId: Int? = null,
    @SerialName("section_image_path1")
    var sectionImagePath1: String? = null,
    @SerialName("section_image_path2")
    var sectionImagePath2: String? = null,
    @SerialName("section_image_path3")
    var sectionImagePath3: String? = null,
    @SerialName("section_sname")
    var sectionSname: String? = null,
    @SerialName("sort_order")
    var sortOrder: Int? = null,
    var title: String? = null
)
