/*
 * Holds one page of replay VOD details plus paging counts; the count fields default to 0 when
 * absent.
 */
package kr.co.branetor.domain.model.response.mfapi.vod

import kotlinx.serialization.Serializable

@Serializable
data class KVodReplayContents(
    var page: Int? = 0,
    val page_size : Int? = 0,
    var total_count: Int? = 0,
    var page_count: Int? = 0,
    var data: List<KVodReplayContentDetail>?,
    var result_count: Int? = 0
)
