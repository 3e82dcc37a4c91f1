/*
 * Models one home component decoded by kotlinx.serialization from snake_case JSON keys; every
 * property is nullable, so JSON null values decode without error.
 */
package kr.co.branetor.domain.model.response.wwwapi.home

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class KHomeComponent(
    @SerialName("component_type")
    var componentType: String?,

    @SerialName("list_more_size")
    var listMoreSize: Int?,

    @SerialName("list_size")
    var listSize: Int?,

    @SerialName("list_url")
    var listUrl: String?,

    @SerialName("options")
    var options: List<KHomeOption?>?,

    @SerialName("title_view_yn")
    var titleViewYn: String?
)
