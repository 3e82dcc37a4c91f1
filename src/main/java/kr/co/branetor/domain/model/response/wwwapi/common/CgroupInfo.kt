/*
 * Holds one cgroup entry decoded by kotlinx.serialization, where SerialName maps snake_case JSON
 * keys onto properties.
 */
package kr.co.branetor.domain.model.response.wwwapi.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key takes its default, empty text or null, while an explicit JSON null decodes as
 * null; coordinates stay strings.
 */
@Serializable
data class CgroupInfo(
    @SerialName("hash_tag") val hashTag: String? = "",
    @SerialName("cgroup_image_path") val cgroupImagePath: String? = "",
    val latitude: String? = "",
    val description: String? = "",
    @SerialName("screen_prior_num") val screenPriorNum: Long? = null,
    @SerialName("group_yn") val groupYn: String? = "",
    @SerialName("screen_prior_num_m") val screenPriorNumM: Long? = null,
    val title: String? = "",
    val longitude: String? = ""
)
