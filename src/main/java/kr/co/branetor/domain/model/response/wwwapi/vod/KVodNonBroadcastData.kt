/*
 * Serializable VOD page shape carrying API entries, groups and items with their counts and a type
 * string.
 */
package kr.co.branetor.domain.model.response.wwwapi.vod

import kotlinx.serialization.SerialName
import kr.co.branetor.kplayer.data.newModel.KVodApi
import kotlinx.serialization.Serializable

/**
 * If the group or group_count keys are absent, decoding falls back to an empty list and 0.
 */
@Serializable
data class KVodNonBroadcastData(
    var api: List<KVodApi>?,
    var group: List<KVodGroup>? = listOf(),
    @SerialName("group_count")
    var groupCount: Int? = 0,
    var item: List<KVodNonBroadcastItemX>?,
    @SerialName("item_count")
    var itemCount: Int?,
    var type: String?
)
