/*
 * Decodes one page of playlist entries with paging numbers and an integer result, mapping
 * snake_case JSON keys such as page_no and total_count onto camelCase properties.
 */
package kr.co.branetor.domain.model.response.personalapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KHomePlayList(
    var data: List<KHomePlayListData>?,
    @SerialName("page_no")
    var pageNo: Int?,
    @SerialName("page_size")
    var pageSize: Int?,
    var result: Int?,
    @SerialName("total_count")
    var totalCount: Int?
)
