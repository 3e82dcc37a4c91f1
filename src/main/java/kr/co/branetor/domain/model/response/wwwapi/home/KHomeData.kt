/*
 * Decodes a home response block with kotlinx.serialization, pairing group and item lists with
 * their counts; group and groupCount fall back to defaults when their keys are absent, while api,
 * item, itemCount and type have no defaults.
 */
package kr.co.branetor.domain.model.response.wwwapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KHomeData(
    var api: List<KHomeApi>?,
    var group: List<KHomeGroup>? = emptyList(),
    @SerialName("group_count")
    var groupCount: Int? = 0,
    var item: List<KHomeItemX>?,
    @SerialName("item_count")
    var itemCount: Int?,
    var type: String?
)
