/*
 * Holds one play-history entry for a piece of content, decoded from JSON by kotlinx.serialization
 * into a data class that carries values only and has no behaviour.
 */
package kr.co.branetor.domain.model.response.personalapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayHistoryContentDetail (
    @SerialName("contents_code") val contentsCode : String?,
    @SerialName("reg_dtime") val regDTime : String?,
    @SerialName("play_position") val playPosition : Int?,
    @SerialName("contents_id") val contentsId : String?,
    @SerialName("program_title") val programTitle : String?,
    @SerialName("program_id") val programId : String?,
    @SerialName("program_code") val programCode : String?,
    @SerialName("section_code") val sectionCode : String?,
    @SerialName("target_url") val targetUrl : String?,
    @SerialName("program_planned_date") val programPlannedDate : String?,
    @SerialName("program_planned_start_time") val programPlannedStartTime : String?,
    @SerialName("program_planned_minute") val programPlannedMinute : String?,
    @SerialName("program_sequence_number") val programSequenceNumber : Int? = 0,
    @SerialName("play_time") val playTime : Int?,
    @SerialName("homepage_url") val homepageUrl : String?,
    @SerialName("play_url") val playUrl : String?,
    @SerialName("description") val description : String?,
    @SerialName("image_w") val imageW : String?
)
