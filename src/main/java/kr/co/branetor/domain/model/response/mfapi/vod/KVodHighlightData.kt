/*
 * Carries one page of highlight results from a paged JSON response, pairing paging counters with
 * the list of KVodHighlightDetail entries.
 */
package kr.co.branetor.domain.model.response.mfapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field is nullable with no default value, so a JSON null is accepted for any key.
 */
@Serializable
data class KVodHighlightData (

    @SerialName("page") var page : Int?,
    @SerialName("page_size") var pageSize : Int?,
    @SerialName("total_count") var totalCount : Int?,
    @SerialName("page_count") var pageCount : Int?,
    @SerialName("data") var data : List<KVodHighlightDetail>?,
    @SerialName("result_count") var resultCount : Int?

)
