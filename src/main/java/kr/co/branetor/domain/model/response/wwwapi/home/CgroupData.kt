/*
 * Holds one group decoded by kotlinx.serialization; each property is nullable and defaults to
 * null, so keys missing from the input decode as null rather than failing.
 */
package kr.co.branetor.domain.model.response.wwwapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without SerialName use their own names as keys.
 */
@Serializable
data class CgroupData(
    @SerialName("cgroup_id")
    var cgroupId: String? = null,
    var description: String? = null,
    @SerialName("group_yn")
    var groupYn: String? = null,
    @SerialName("num_section")
    var numSection: Int? = null,
    @SerialName("screen_prior_num")
    var screenPriorNum: Int? = null,
    @SerialName("screen_prior_num_m")
    var screenPriorNumM: Int? = null,
    var section: List<Section>? = null,
    var title: String? = null
)
