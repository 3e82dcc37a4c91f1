/*
 * Holds nullable station, title, description and image strings decoded by kotlinx.serialization.
 */
package kr.co.branetor.domain.model.response.wwwapi.vod

import kotlinx.serialization.Serializable

@Serializable
data class KVodItemData(
    var station: String?,
    var title: String?,
    var description: String?,
    var img: String?,
)
