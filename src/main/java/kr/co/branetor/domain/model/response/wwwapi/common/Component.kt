/*
 * Decodes one component from JSON via kotlinx.serialization, mapping snake_case keys to camelCase
 * properties.
 */
package kr.co.branetor.domain.model.response.wwwapi.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys give empty strings but null options and sizes.
 */
@Serializable
data class Component(
    @SerialName("component_type") val componentType: String? = "",
    @SerialName("title_view_yn") val titleViewYn: String? = "",
    @SerialName("list_url") val listUrl: String? = "",
    val options: List<Option>? = null,
    @SerialName("list_size") val listSize: Long? = null,
    @SerialName("list_more_size") val listMoreSize: Long? = null
)
