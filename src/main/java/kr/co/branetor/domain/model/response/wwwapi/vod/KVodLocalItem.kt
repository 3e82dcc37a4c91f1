/*
 * Holds a VOD entry. playTime and categoryTitle come from the snake_case keys play_time and
 * category_title, and become empty strings when those keys are absent.
 */
package kr.co.branetor.domain.model.response.wwwapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KVodLocalItem(
    var thumbnail: String?,
    var title: String?,
    var date: String?,
    @SerialName("play_time") var playTime: String? = "",
    @SerialName("category_title") var categoryTitle: String? = ""
)
