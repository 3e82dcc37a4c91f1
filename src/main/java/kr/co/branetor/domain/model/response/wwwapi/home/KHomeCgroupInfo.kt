/*
 * Holds one record decoded with kotlinx.serialization, mapping each snake_case JSON key to a
 * Kotlin property through @SerialName.
 */
package kr.co.branetor.domain.model.response.wwwapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key decodes to the property's default of "" or 0, but an explicit JSON null still
 * yields null. Latitude and longitude stay strings and are not parsed as numbers.
 */
@Serializable
data class KHomeCgroupInfo(
    @SerialName("cgroup_image_path")
    var cgroupImagePath: String? = "",
    @SerialName("description")
    var description: String? = "",
    @SerialName("group_yn")
    var groupYn: String? = "",
    @SerialName("hash_tag")
    var hashTag: String? = "",
    @SerialName("latitude")
    var latitude: String? = "",
    @SerialName("longitude")
    var longitude: String? = "",
    @SerialName("screen_prior_num")
    var screenPriorNum: Int? = 0,
    @SerialName("screen_prior_num_m")
    var screenPriorNumM: Int? = 0,
    @SerialName("title")
    var title: String? = ""
)
