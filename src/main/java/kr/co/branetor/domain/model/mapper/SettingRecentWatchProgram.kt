/*
 * Holds one recently watched program as a mutable serializable record whose properties all have
 * defaults.
 */
package kr.co.branetor.domain.model.mapper

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property names serve as JSON keys, except playPosition, which reads play_position and may be
 * null.
 */
@Serializable
data class SettingRecentWatchProgram(
    var program_code: String = "",
    var title: String = "",
    var thumbnail: String = "",
    var program_planned_minute: Int = 0,
    var play_time: Int = 0,
    var program_id: String = "",
    @SerialName("play_position")
    var playPosition: Int? = 0,
)
