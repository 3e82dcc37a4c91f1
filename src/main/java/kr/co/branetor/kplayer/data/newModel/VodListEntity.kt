/*
 * Holds one page of VOD items together with the page number and result counts.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VodListEntity(
    var page: Int? = 0,
    @SerialName("total_count") var totalCount: Int? = 0,
    @SerialName("page_count") var pageCount: Int? = 0,
    var data: List<VodItem>? = emptyList(),
    @SerialName("result_count") var resultCount: Int? = 0
)
