/*
 * Decodes a response whose cgroup_data key maps to CgroupData; if the key is absent, it stays
 * null.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

@Serializable
data class BreakingNewsBanner(
     val cgroup_data: CgroupData? = null
)
