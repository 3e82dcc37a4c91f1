/*
 * Models one VOD content group read from JSON, with snake_case keys mapped onto camelCase
 * properties.
 */
package kr.co.branetor.domain.model.response.wwwapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable but has no default; description, section and title use their own
 * names as JSON keys.
 */
@Serializable
data class KVodCgroupData(
    @SerialName("cgroup_id")
    var cgroupId: String?,
    var description: String?,
    @SerialName("group_yn")
    var groupYn: String?,
    @SerialName("num_section")
    var numSection: Int?,
    @SerialName("screen_prior_num")
    var screenPriorNum: Int?,
    @SerialName("screen_prior_num_m")
    var screenPriorNumM: Int?,
    var section: List<KVodSection>?,
    var title: String?,
)
