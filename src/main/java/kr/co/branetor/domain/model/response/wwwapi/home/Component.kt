/*
 * Describes one component decoded by kotlinx.serialization, mapping snake_case JSON keys onto
 * camelCase properties; any key missing from the JSON leaves its property null.
 */
package kr.co.branetor.domain.model.response.wwwapi.home

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Component(
    @SerialName("component_type")
    var componentType: String? = null,
    @SerialName("list_more_size")
    var listMoreSize: Int? = null,
    @SerialName("list_size")
    var listSize: Int? = null,
    @SerialName("list_url")
    var listUrl: String? = null,
    var options: List<Option?>? = null,
    @SerialName("title_view_yn")
    var titleViewYn: String? = null
)
