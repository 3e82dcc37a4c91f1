/*
 * Carries the total_count value, held as a nullable string rather than a number.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KVodRequestFavorite(
    @SerialName("total_count")
    var totalCount: String?
)
