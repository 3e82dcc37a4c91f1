/*
 * Holds a flat record decoded from JSON by kotlinx.serialization, with each property bound to its
 * snake_case key through @SerialName. Kotlin names can therefore be renamed freely, but the
 * SerialName strings must match the payload exactly. Dates, times and image fields stay raw
 * strings with no parsing here.
 */
package kr.co.branetor.domain.model.response.mfapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With a default Json configuration, every key except program_start_time must appear in the input,
 * though its value may be null. A missing program_start_time decodes to an empty string rather
 * than null. Because all properties are var, a decoded instance can be changed in place, and
 * equals and hashCode follow those changes.
 */
@Serializable
data class KVodHighlightDetail(
    @SerialName("broaddate") var broaddate: String?,
    @SerialName("regdate") var regdate: String?,
    @SerialName("program_code") var programCode: String?,
    @SerialName("program_id") var programId: String?,
    @SerialName("smr_program_id") var smrProgramId: String?,
    @SerialName("clipid") var clipid: String?,
    @SerialName("contentid") var contentid: String?,
    @SerialName("title") var title: String?,
    @SerialName("clip_title") var clipTitle: String?,
    @SerialName("description") var description: String?,
    @SerialName("playtime") var playtime: String?,
    @SerialName("program_date") var program_date: String?,
    @SerialName("program_number") var program_number: String?,
    @SerialName("smr_clipcategory") var smrClipcategory: String?,
    @SerialName("contentimg") var contentimg: String?,
    @SerialName("image_w") var imageW: String?,
    @SerialName("image_o") var imageO: String?,
    @SerialName("image_h") var imageH: String?,
    @SerialName("image_s") var imageS: String?,
    @SerialName("smr_channel_id") var smrChannelId: String?,
    @SerialName("smr_section") var smrSection: String?,
    @SerialName("program_day_of_week") var programDayOfWeek: String?,
    @SerialName("program_start_time") var programStartTime: String? = "",
    @SerialName("program_end_time") var programEndTime: String?,
    @SerialName("program_title") var programTitle: String?,
    @SerialName("cpid") var cpid: String?,
    @SerialName("program_homeurl") var programHomeurl: String?,
    @SerialName("tag_list") var tagList: String?,
    @SerialName("program_actor") var programActor: String?,
    @SerialName("smr_category") var smrCategory: String?,
    @SerialName("mediaurl") var mediaurl: String?,
    @SerialName("adlink") var adlink: String?,
    @SerialName("like_count") var likeCount: Int?,
    @SerialName("view_count") var viewCount: Int?,
    @SerialName("created_dt") var createdDt: String?,
    @SerialName("changed_dt") var changedDt: String?,
    @SerialName("section_code") var sectionCode: String?,
    @SerialName("section_code_name") var sectionCodeName: String?,
    @SerialName("target_url") var targetUrl: String?
)
