/*
 * Models one page of kids VOD replay results, with property names matching the JSON keys as
 * written and every field, including the item list, nullable.
 */
package kr.co.branetor.domain.model.response.mfapi.vod

import kotlinx.serialization.Serializable

@Serializable
data class KKidsVodReplayContents(
    var page: Int?,
    val page_size: Int?,
    var total_count: Int?,
    var page_count: Int?,
    var data: List<KKidsVodReplayContentDetail>?,
    var result_count: Int?,
)
