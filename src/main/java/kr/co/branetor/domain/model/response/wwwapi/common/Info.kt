/*
 * Holds one section record decoded from JSON by kotlinx.serialization: id, names, three image
 * paths, description, keyword and sort order.
 */
package kr.co.branetor.domain.model.response.wwwapi.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only sectionId is renamed, from the key "section_id". Absent keys get defaults: empty text, or
 * null for the numbers. Explicit JSON nulls decode because every property is nullable.
 */
@Serializable
data class Info(
    @SerialName("section_id")
    val sectionId: Long? = null,
    val section_sname: String? = "",
    val section_image_path3: String? = "",
    val section_image_path2: String? = "",
    val description: String? = "",
    val section_image_path1: String? = "",
    val cgroup_id: String? = "",
    val title: String? = "",
    val keyword: String? = "",
    val sort_order: Long? = null,
)
