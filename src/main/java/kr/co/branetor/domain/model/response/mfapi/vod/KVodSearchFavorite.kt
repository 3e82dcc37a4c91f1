/*
 * Holds a favorite-search response, mapping the JSON keys total_count and like_yn onto nullable
 * string properties through kotlinx serialization.
 */
package kr.co.branetor.domain.model.response.mfapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KVodSearchFavorite(
    @SerialName("total_count")
    var totalCount: String?,

    @SerialName("like_yn")
    var likeYn: String?
)
