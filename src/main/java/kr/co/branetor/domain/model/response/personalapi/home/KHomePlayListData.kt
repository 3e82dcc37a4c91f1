/*
 * Decodes one home playlist entry from JSON with snake_case keys into a Kotlin object using
 * kotlinx.serialization; every property is nullable and defaults to an empty string or zero.
 */
package kr.co.branetor.domain.model.response.personalapi.home

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * A key missing from the JSON takes its default, but an explicit JSON null still decodes to null,
 * so readers must handle both "" and null. The Int fields need numeric JSON values, and string
 * numbers fail decoding unless the Json instance is configured leniently.
 */
@Serializable
data class KHomePlayListData(
    @SerialName("contents_code")  var contentsCode: String? = "",
    @SerialName("contents_id")  var contentsId: String? = "",
    @SerialName("description")  var description: String? = "",
    @SerialName("homepage_url")  var homepageUrl: String? = "",
    @SerialName("program_image_w")  var programImageW   : String? = "",
    @SerialName("program_image_h")  var programImageH   : String? = "",
    @SerialName("play_position")  var playPosition: Int? = 0,
    @SerialName("play_time")  var playTime     : Int? = 0,
    @SerialName("play_url")  var playUrl     : String? = "",
    @SerialName("program_code")  var programCode: String? = "",
    @SerialName("program_id")  var programId: String? = "",
    @SerialName("program_planned_date")  var programPlannedDate: String? = "",
    @SerialName("program_planned_minute")  var programPlannedMinute: Int? = 0,
    @SerialName("program_planned_start_time")  var programPlannedStartTime: String? = "",
    @SerialName("program_sequence_number")  var programSequenceNumber: String? = "",
    @SerialName("program_title")  var programTitle: String? = "",
    @SerialName("reg_dtime")  var regDtime          : String? = "",
    @SerialName("section_code")  var sectionCode       : String? = "",
    @SerialName("target_url")  var targetUrl         : String? = ""
 )
