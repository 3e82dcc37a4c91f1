/*
 * Serializable play-history reply: a nullable result code plus an optional nested record whose
 * play_position and play_time JSON keys map to camelCase properties.
 */
package kr.co.branetor.domain.model.response.personalapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayHistoryContents(
    var result: Int?,
    var data: PlayHistoryResult?,
)
{
    /**
     * When play_position is missing from the input, decoding falls back to 10.
     */
    @Serializable
    data class PlayHistoryResult(
        @SerialName("play_position")
        var playPosition: Int? = 10,  //플레이 position
        @SerialName("play_time")
        var playTime: Int?
    )
}
