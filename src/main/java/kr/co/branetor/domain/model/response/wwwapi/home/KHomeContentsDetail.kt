/*
 * Holds one JSON response object as a kotlinx.serialization model, renaming each snake_case key to
 * a camelCase Kotlin property through its @SerialName. The object has one nested type: media_list
 * is decoded into KHomeContentsDetailMedia elements, which must themselves be @Serializable for
 * this class to compile. Date, time and flag-like values such as changed_dt or regular_yn stay as
 * the raw strings received, and nothing here parses or checks them. Only avg_rating and the four
 * count or minute fields are typed as numbers.
 */
package kr.co.branetor.domain.model.response.wwwapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, but only programSequenceNumber has a default. When decoding, every
 * other key must be present in the JSON, and a missing key fails the whole decode, while an
 * explicit null is accepted. program_sequence_number may be left out, and it then becomes an empty
 * string rather than null. The list fields allow both a null list and null entries inside it, so a
 * caller must check both levels, for example group_code: ["A", null] decodes to a two-element list
 * whose second element is null. Because the properties are var, a decoded instance can be changed
 * in place. As a data class, equality and hashCode then follow the changed values.
 */
@Serializable
data class KHomeContentsDetail(
    @SerialName("actors")
    var actors: String?,
    @SerialName("avg_rating")
    var avgRating: Double?,
    @SerialName("backward_id")
    var backwardId: String?,
    @SerialName("broadcast_complete_yn")
    var broadcastCompleteYn: String?,
    @SerialName("changed_dt")
    var changedDt: String?,
    @SerialName("channel_code")
    var channelCode: String?,
    @SerialName("channel_code_name")
    var channelCodeName: String?,
    @SerialName("closed_caption")
    var closedCaption: String?,
    @SerialName("content_type")
    var contentType: String?,
    @SerialName("contents_id")
    var contentsId: String?,
    @SerialName("cover_image")
    var coverImage: String?,
    @SerialName("deliberation_grade_code")
    var deliberationGradeCode: String?,
    @SerialName("descriptive_video_service_yn")
    var descriptiveVideoServiceYn: String?,
    @SerialName("domestic_v_a_right_yn")
    var domesticVARightYn: String?,
    @SerialName("epg_contents")
    var epgContents: String?,
    @SerialName("essence_type2")
    var essenceType2: String?,
    @SerialName("foreign_v_a_right_yn")
    var foreignVARightYn: String?,
    @SerialName("forward_id")
    var forwardId: String?,
    @SerialName("group_code")
    var groupCode: List<String?>?,
    @SerialName("image_h")
    var imageH: String?,
    @SerialName("image_list")
    var imageList: List<String?>?,
    @SerialName("image_o")
    var imageO: String?,
    @SerialName("image_s")
    var imageS: String?,
    @SerialName("image_w")
    var imageW: String?,
    @SerialName("like_count")
    var likeCount: Int?,
    @SerialName("local_station_code")
    var localStationCode: String?,
    @SerialName("local_station_code_name")
    var localStationCodeName: String?,
    @SerialName("main_story")
    var mainStory: String?,
    @SerialName("main_story_short")
    var mainStoryShort: String?,
    @SerialName("media_code")
    var mediaCode: String?,
    @SerialName("media_list")
    var mediaList: List<KHomeContentsDetailMedia?>?,
    @SerialName("onair_day_code")
    var onairDayCode: String?,
    @SerialName("parent_code")
    var parentCode: String?,
    @SerialName("part_number")
    var partNumber: Int?,
    @SerialName("program_code")
    var programCode: String?,
    @SerialName("program_homeurl")
    var programHomeurl: String?,
    @SerialName("program_id")
    var programId: String?,
    @SerialName("program_planned_date")
    var programPlannedDate: String?,
    @SerialName("program_planned_datetime")
    var programPlannedDatetime: String?,
    @SerialName("program_planned_minute")
    var programPlannedMinute: Int?,
    @SerialName("program_planned_start_time")
    var programPlannedStartTime: String?,
    @SerialName("program_sequence_number")
    var programSequenceNumber: String? = "",
    @SerialName("program_subtitle")
    var programSubtitle: String?,
    @SerialName("program_title")
    var programTitle: String?,
    @SerialName("programming_table_title")
    var programmingTableTitle: String?,
    @SerialName("regular_yn")
    var regularYn: String?,
    @SerialName("rerun_classification")
    var rerunClassification: String?,
    @SerialName("rerun_code")
    var rerunCode: String?,
    @SerialName("reward_id")
    var rewardId: String?,
    @SerialName("section_code")
    var sectionCode: String?,
    @SerialName("section_code_name")
    var sectionCodeName: String?,
    @SerialName("section_sub_code")
    var sectionSubCode: String?,
    @SerialName("segment_id")
    var segmentId: String?,
    @SerialName("service_category_code")
    var serviceCategoryCode: String?,
    @SerialName("service_category_group_code")
    var serviceCategoryGroupCode: String?,
    @SerialName("service_category_group_name")
    var serviceCategoryGroupName: String?,
    @SerialName("service_category_name")
    var serviceCategoryName: String?,
    @SerialName("target_url")
    var targetUrl: String?,
    @SerialName("title")
    var title: String?,
    @SerialName("view_count")
    var viewCount: Int?
)
