/*
 * Maps one clip group JSON object, renaming snake_case keys onto camelCase nullable properties.
 */
package kr.co.branetor.domain.model.response.wwwapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default decoder settings each key must be present, even if
 * its value is null.
 */
@Serializable
data class KVodTVClipCgroupData(
    var description: String?,
    @SerialName("screen_prior_num")
    var screenPriorNum: Int?,
    var section: List<String>?,
    @SerialName("cgroup_id")
    var cgroupId: Int?,
    @SerialName("group_yn")
    var groupYn: Int?,
    @SerialName("num_section")
    var numSection: Int?,
    @SerialName("screen_prior_num_m")
    var screenPriorNumM: Int?,
    var title: Int?
)
