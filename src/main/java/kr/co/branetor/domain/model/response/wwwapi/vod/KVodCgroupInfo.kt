/*
 * Holds one content-group record decoded from JSON by kotlinx.serialization, with each snake_case
 * key mapped through @SerialName onto a Kotlin property.
 */
package kr.co.branetor.domain.model.response.wwwapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and mutable, and latitude and longitude stay strings, so callers must
 * parse them before any numeric use.
 */
@Serializable
data class KVodCgroupInfo(
    @SerialName("cgroup_image_path")
    var cgroupImagePath: String?,
    @SerialName("description")
    var description: String?,
    @SerialName("group_yn")
    var groupYn: String?,
    @SerialName("hash_tag")
    var hashTag: String?,
    @SerialName("latitude")
    var latitude: String?,
    @SerialName("longitude")
    var longitude: String?,
    @SerialName("screen_prior_num")
    var screenPriorNum: Int?,
    @SerialName("screen_prior_num_m")
    var screenPriorNumM: Int?,
    @SerialName("title")
    var title: String?
)
