/*
 * Serializable home section model; when the JSON omits tab_data or tab_title, those fields default
 * to empty lists instead of null.
 */
package kr.co.branetor.domain.model.response.wwwapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KHomeSection(
    var component: KHomeComponent?,
    var data: List<KHomeData>?,
    var info: KHomeInfo?,
    @SerialName("tab_data")
    var tabData: List<String>? = listOf(),
    @SerialName("tab_title")
    var tabTitle: List<String>? = listOf(),
)
