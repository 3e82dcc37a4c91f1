/*
 * Carries the like_yn flag as a nullable string with no default.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KVodSearchFavorite(
    @SerialName("like_yn")
    var likeYn: String?
)
