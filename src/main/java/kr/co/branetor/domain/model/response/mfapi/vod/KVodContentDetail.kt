/*
 * Holds the detail record of one on-demand video item as decoded from a JSON response with
 * kotlinx.serialization. Each property is bound to its snake_case JSON key by SerialName, so
 * Kotlin property names can change without changing the wire format, but editing a SerialName
 * value changes which key is read. Nested captions and media entries are decoded into their own
 * types. All properties are mutable and nullable, so code that reads them has to handle null for
 * every field.
 */
package kr.co.branetor.domain.model.response.mfapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only descriptiveVideoServiceId has a default. Under the default Json settings, any other key
 * that is absent from the payload makes decoding fail instead of yielding null; an explicit JSON
 * null is accepted. customCaption and groupCode allow null elements inside their lists, while
 * imageList and mediaList do not, so a null entry in those two arrays fails decoding. likeCount,
 * viewCount and programPlannedMinute are Int, so a JSON number outside the Int range fails
 * decoding. As a data class, equals, hashCode and copy cover every property, which the nested
 * types share through their own implementations.
 */
@Serializable
data class KVodContentDetail(
    @SerialName(value = "actors")
    var actors: String?,
    @SerialName(value = "avg_rating")
    var avgRating: Double?,
    @SerialName(value = "broadcast_complete_yn")
    var broadcastCompleteYn: String?,
    @SerialName(value = "changed_dt")
    var changedDt: String?,
    @SerialName(value = "channel_code")
    var channelCode: String?,
    @SerialName(value = "channel_code_name")
    var channelCodeName: String?,
    @SerialName(value = "closed_caption")
    var closedCaption: String?,
    @SerialName(value = "content_type")
    var contentType: String?,
    @SerialName(value = "contents_id")
    var contentsId: String?,
    @SerialName(value = "cover_image")
    var coverImage: String?,
    @SerialName(value = "custom_caption")
    var customCaption: List<KVodReplayCustomCaption?>?,
    @SerialName(value = "deliberation_grade_code")
    var deliberationGradeCode: String?,
    @SerialName(value = "descriptive_video_service_yn")
    var descriptiveVideoServiceYn: String?,
    @SerialName(value = "domestic_v_a_right_yn")
    var domestic_v_a_right_yn: String?,
    @SerialName(value = "epg_contents")
    var epgContents: String?,
    @SerialName(value = "essence_type2")
    var essenceType2: String?,
    @SerialName(value = "foreign_v_a_right_yn")
    var foreign_v_a_right_yn: String?,
    @SerialName(value = "group_code")
    var groupCode: List<String?>?,
    @SerialName(value = "image_h")
    var imageH: String?,
    @SerialName(value = "image_list")
    var imageList: List<String>?,
    @SerialName(value = "image_o")
    var imageO: String?,
    @SerialName(value = "image_s")
    var imageS: String?,
    @SerialName(value = "image_w")
    var imageW: String?,
    @SerialName(value = "like_count")
    var likeCount: Int?,
    @SerialName(value = "local_station_code")
    var localStationCode: String?,
    @SerialName(value = "local_station_code_name")
    var localStationCodeName: String?,
    @SerialName(value = "main_story")
    var mainStory: String?,
    @SerialName(value = "main_story_short")
    var mainStoryShort: String?,
    @SerialName(value = "media_code")
    var mediaCode: String?,
    @SerialName(value = "media_list")
    var mediaList: List<KVodReplayContentDetailMedia>?,
    @SerialName(value = "onair_day_code")
    var onairDayCode: String?,
    @SerialName(value = "parent_code")
    var parentCode: String?,
    @SerialName(value = "part_number")
    var partNumber: String?,
    @SerialName(value = "program_code")
    var programCode: String?,
    @SerialName(value = "program_homeurl")
    var programHomeurl: String?,
    @SerialName(value = "program_id")
    var programId: String?,
    @SerialName(value = "program_planned_date")
    var programPlannedDate: String?,
    @SerialName(value = "program_planned_datetime")
    var programPlannedDatetime: String?,
    @SerialName(value = "program_planned_minute")
    var programPlannedMinute: Int?,
    @SerialName(value = "program_planned_start_time")
    var programPlannedStartTime: String?,
    @SerialName(value = "program_sequence_number")
    var programSequenceNumber: String?,
    @SerialName(value = "program_subtitle")
    var programSubtitle: String?,
    @SerialName(value = "program_title")
    var programTitle: String?,
    @SerialName(value = "programming_table_title")
    var programmingTableTitle: String?,
    @SerialName(value = "regular_yn")
    var regularYn: String?,
    @SerialName(value = "rerun_classification")
    var rerunClassification: String?,
    @SerialName(value = "rerun_code")
    var rerunCode: String?,
    @SerialName(value = "section_code")
    var sectionCode: String?,
    @SerialName(value = "section_code_name")
    var sectionCodeName: String?,
    @SerialName(value = "section_sub_code")
    var sectionSubCode: String?,
    @SerialName(value = "segment_id")
    var segmentId: String?,
    @SerialName(value = "service_category_code")
    var serviceCategoryCode: String?,
    @SerialName(value = "service_category_group_code")
    var serviceCategoryGroupCode: String?,
    @SerialName(value = "service_category_group_name")
    var serviceCategoryGroupName: String?,
    @SerialName(value = "service_category_name")
    var serviceCategoryName: String?,
    @SerialName(value = "target_url")
    var targetUrl: String?,
    @SerialName(value = "title")
    var title: String?,
    @SerialName(value = "view_count")
    var viewCount: Int?,

    @SerialName("reward_id")
    var rewardId: String?,

    @SerialName("backward_id")
    var backwardId: String?,
    @SerialName("forward_id")
    var forwardId: String?,
    @SerialName("descriptive_video_service_id")
    var descriptiveVideoServiceId: String? = null
)
