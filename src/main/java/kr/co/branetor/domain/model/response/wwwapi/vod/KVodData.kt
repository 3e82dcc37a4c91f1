/*
 * Models one decoded VOD response payload with kotlinx.serialization, mapping snake_case JSON keys
 * onto camelCase properties.
 */
package kr.co.branetor.domain.model.response.wwwapi.vod

import kotlinx.serialization.SerialName
import kr.co.branetor.kplayer.data.newModel.KVodApi
import kotlinx.serialization.Serializable

/**
 * Only group and groupCount have defaults (an empty list and 0); the other properties have no
 * default value, though each may be null.
 */
@Serializable
data class KVodData(
    var api: List<KVodApi>?,
    var group: List<KVodGroup>? = emptyList(),
    @SerialName("group_count")
    var groupCount: Int? = 0,
    var item: List<KVodItemX>?,
    @SerialName("item_count")
    var itemCount: Int?,
    var type: String?
)
