/*
 * Holds one group record decoded from JSON by kotlinx.serialization, mapping snake_case keys such
 * as cgroup_id to camelCase properties, including a nested section list.
 */
package kr.co.branetor.domain.model.response.wwwapi.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to an empty string or null rather than
 * failing, while an explicit JSON null still gives null.
 */
@Serializable
data class CgroupData(
    @SerialName("description")
    val description: String? = "",
    @SerialName("screen_prior_num")
    val screenPriorNum: Long? = null,
    @SerialName("section")
    val section: List<Section>? = null,
    @SerialName("cgroup_id")
    val cgroupId: String? = "",
    @SerialName("group_yn")
    val groupYn: String? = "",
    @SerialName("num_section")
    val numSection: Long? = null,
    @SerialName("screen_prior_num_m")
    val screenPriorNumM: Long? = null,
    @SerialName("title")
    val title: String? = ""
)
