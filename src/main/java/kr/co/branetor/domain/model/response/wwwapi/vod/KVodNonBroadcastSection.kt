/*
 * Serializable model of a non-broadcast VOD section that maps the snake_case tab keys to
 * properties.
 */
package kr.co.branetor.domain.model.response.wwwapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the two tab lists fall back to empty lists when their keys are missing.
 */
@Serializable
data class KVodNonBroadcastSection(
    var component: KVodComponent?,
    var data: List<KVodNonBroadcastData>?,
    var info: KNonBroadcastInfo?,
    @SerialName(value = "tab_data")
    var tabData: List<String>? = emptyList(),
    @SerialName(value = "tab_title")
    var tabTitle: List<String>? = emptyList(),
)
