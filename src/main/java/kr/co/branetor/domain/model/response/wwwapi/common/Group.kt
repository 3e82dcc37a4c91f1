/*
 * Decodes one group entry from JSON with kotlinx.serialization, mapping snake_case keys to
 * nullable properties.
 */
package kr.co.branetor.domain.model.response.wwwapi.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take these defaults, empty strings or null counts, but an explicit JSON null still
 * decodes to null.
 */
@Serializable
data class Group(
    @SerialName("group_title")
    val groupTitle: String? = "",
    @SerialName("start_time")
    val startTime: String? = "",
    @SerialName("start_index")
    val startIndex: Long? = null,
    @SerialName("end_time")
    val endTime: String? = "",
    @SerialName("group_item_count")
    val groupItemCount: Long? = null,
    @SerialName("group_api_yn")
    val groupApiYn: String? = ""
)
