/*
 * A data model that kotlinx.serialization decodes from JSON into nullable, mutable properties.
 */
package kr.co.branetor.domain.model.response.wwwapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CgroupInfo(
    @SerialName("cgroup_image_path")
    var cgroupImagePath: String? = null,
    var description: String? = null,
    @SerialName("group_yn")
    var groupYn: String? = null,
    @SerialName("hash_tag")
    var hashTag: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    @SerialName("screen_prior_num")
    var screenPriorNum: Int? = null,
    @SerialName("screen_prior_num_m")
    var screenPriorNumM: Int? = null,
    var title: String? = null
)
