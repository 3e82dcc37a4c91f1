/*
 * Holds one page of a paged list response, decoded with kotlinx.serialization, which maps the
 * snake_case JSON keys to these fields.
 */
package kr.co.branetor.domain.model.response.pprogramapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a JSON null in any of them decodes without error.
 */
@Serializable
data class KVodEndContents(
    @SerialName("total_count") val totalCount:Int?,
    @SerialName("rtn_code") val rtnCode:String?,
    @SerialName("page") val page:Int?,
    @SerialName("result_count") val resultCount:Int?,
    @SerialName("page_count") val pageCount:Int?,
    @SerialName("data") val data: List<KVodEndContentsDetail>?
    )
