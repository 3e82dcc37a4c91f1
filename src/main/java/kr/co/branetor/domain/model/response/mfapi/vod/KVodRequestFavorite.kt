/*
 * Holds a favorite-request response whose JSON key total_count is read into a nullable string
 * rather than a number.
 */
package kr.co.branetor.domain.model.response.mfapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KVodRequestFavorite(
    @SerialName("total_count")
    var totalCount: String?,
)
