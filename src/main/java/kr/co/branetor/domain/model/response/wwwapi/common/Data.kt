/*
 * Decodes a JSON payload of item, API and group lists with item and group counts.
 */
package kr.co.branetor.domain.model.response.wwwapi.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys give null, except type, which defaults to empty.
 */
@Serializable
data class Data(
    @SerialName("item_count") val itemCount: Long? = null,
    val item: List<Item>? = null,
    @SerialName("group_count") val groupCount: Long? = null,
    val api: List<API>? = null,
    val type: String? = "",
    val group: List<Group>? = null
)
