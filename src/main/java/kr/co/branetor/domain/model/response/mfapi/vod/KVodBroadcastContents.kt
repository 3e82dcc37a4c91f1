/*
 * Holds one page of KVodBroadcastContentDetail items with nullable paging counts, using snake_case
 * property names directly as serialized keys.
 */
package kr.co.branetor.domain.model.response.mfapi.vod

import kotlinx.serialization.Serializable

@Serializable
data class KVodBroadcastContents(
    var page : Int?,
    val page_size : Int?,
    var total_count : Int?,
    var page_count : Int?,
    var data : List<KVodBroadcastContentDetail>?,
    var result_count : Int?
)
