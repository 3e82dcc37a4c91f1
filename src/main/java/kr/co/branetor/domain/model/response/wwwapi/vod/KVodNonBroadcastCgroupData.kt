/*
 * Serializable wrapper holding an optional list of response sections.
 */
package kr.co.branetor.domain.model.response.wwwapi.vod

import kotlinx.serialization.Serializable

@Serializable
data class KVodNonBroadcastCgroupData(
    var section: List<KVodNonBroadcastSection>?
)
