/*
 * Maps one JSON section: component, data list, info and tab lists.
 */
package kr.co.branetor.domain.model.response.wwwapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing tab_data or tab_title keys decode to empty lists, but an explicit null still yields
 * null.
 */
@Serializable
data class KVodSection(
    var component: KVodComponent?,
    var data: List<KVodData>?,
    var info: KVodInfo?,
    @SerialName("tab_data")
    var tabData: List<String>? = listOf(),
    @SerialName("tab_title")
    var tabTitle: List<String>? = listOf()
)
