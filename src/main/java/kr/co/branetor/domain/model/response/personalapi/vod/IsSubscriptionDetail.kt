/*
 * Holds one subscription-detail record decoded from JSON by kotlinx.serialization. Each property
 * maps to a snake_case key through its SerialName. Every value, including dates, times, day of
 * week and image fields, stays a raw nullable string with no parsing or validation here.
 */
package kr.co.branetor.domain.model.response.personalapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so kotlinx.serialization requires every key to be present. An
 * explicit null is accepted, but a missing key fails decoding.
 */
@Serializable
data class IsSubscriptionDetail(
    @SerialName("is_subscribed")
    var isSubscribed: String?,
    @SerialName("program_code")
    var programCode: String?,
    @SerialName("program_title")
    var programTitle: String?,
    @SerialName("program_desc")
    var programDesc: String?,
    @SerialName("program_ch_code")
    var programChCode: String?,
    @SerialName("program_ch_text")
    var programChText: String?,
    @SerialName("program_start_date")
    var programStartDate: String?,
    @SerialName("program_end_date")
    var programEndDate: String?,
    @SerialName("program_start_time")
    var programStartTime: String?,
    @SerialName("program_end_time")
    var programEndTime: String?,
    @SerialName("program_day_of_week")
    var programDayOfWeek: String?,
    @SerialName("genre_code")
    var genreCode: String?,
    @SerialName("genre_code_name")
    var genreCodeName: String?,
    @SerialName("section_sub_code")
    var sectionSubCode: String?,
    @SerialName("section_sub_code_name")
    var sectionSubCodeName: String?,
    @SerialName("image_w")
    var imageW: String?,
    @SerialName("image_h")
    var imageH: String?,
    @SerialName("image_s")
    var imageS: String?,
    @SerialName("image_o")
    var imageO: String?,
)
