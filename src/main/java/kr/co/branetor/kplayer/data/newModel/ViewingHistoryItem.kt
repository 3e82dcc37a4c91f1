/*
 * Serializable record of one viewed program: its images, play position and time, identifiers and
 * title, each mapped from a snake_case JSON key.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and has a default, so missing keys decode to empty strings or zero,
 * while an explicit JSON null stays null.
 */
@Serializable
data class ViewingHistoryItem(
    @SerialName("program_image_w")
    var programImageW: String? = "",
    @SerialName("program_image_h")
    var programImageH: String? = "",
    @SerialName("play_position")
    var playPosition: Int? = 0,
    @SerialName("play_time")
    var playTime: Int? = 0,
    @SerialName("program_code")
    var programCode: String? = "",
    @SerialName("program_id")
    var programId: String? = "",
    @SerialName("program_sequence_number")
    var programSequenceNumber: String? = "",
    @SerialName("program_title")
    var programTitle: String? = "",
)
