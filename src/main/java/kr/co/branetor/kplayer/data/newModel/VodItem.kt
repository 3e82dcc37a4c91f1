/*
 * Holds one VOD entry decoded from JSON with kotlinx.serialization, where each SerialName ties a
 * snake_case key to a camelCase property. The nested custom_caption and media_list arrays are
 * decoded into CustomCaption and KVodReplayContentDetailMedia elements, so those types must be
 * serializable too.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the JSON decodes to an empty string, 0 or an
 * empty list, while an explicit JSON null gives null. List elements are nullable, so null entries
 * inside the arrays are accepted. Under default Json settings, program_planned_start_time must be
 * a JSON number, unlike the string-typed fields.
 */
@Serializable
data class VodItem(
    @SerialName("broadcast_complete_yn")
    var broadcastCompleteYn: String? = "",
    @SerialName("channel_code")
    var channelCode: String? = "",
    @SerialName("channel_code_name")
    var channelCodeName: String? = "",
    @SerialName("closed_caption")
    var closedCaption: String? = "", // Closed 자막
    @SerialName("custom_caption")
    var customCaption: List<CustomCaption?>? = listOf(),
    @SerialName("deliberation_grade_code")
    var deliberationGradeCode: String? = "", // 심의 기준 코드
    @SerialName("image_list")
    var imageList : List<String>? = listOf(), // 목록 이미지
    @SerialName("image_w")
    var imageW: String? = "",
    @SerialName("main_story")
    var mainStory: String? = "", //전체 줄거리
    @SerialName("media_list")
    var mediaList: List<KVodReplayContentDetailMedia?>? = listOf(),
    @SerialName("program_code")
    var programCode: String? = "", // VOD 프로그램 코드
    @SerialName("program_id")
    var programId: String? = "", // VOD 프로그램 아이디
    @SerialName("program_planned_date")
    var programPlannedDate: String? = "", // 프로그램 일자
    @SerialName("program_planned_start_time")
    var programPlannedStartTime: Int? = 0, // 프로그램 시작시간
    @SerialName("program_sequence_number")
    var programSequenceNumber: String? = "", //프로그램 회차 정보
    @SerialName("program_subtitle")
    var programSubtitle: String? = "", // 프로그램 부제
    @SerialName("program_title")
    var programTitle: String? = "", // 프로그램 제목
    @SerialName("section_code")
    var sectionCode: String? = "",
    @SerialName("target_url")
    var targetUrl: String? = "",
    @SerialName("title")
    var title: String? = "",
    @SerialName("descriptive_video_service_id")
    var descriptiveVideoServiceId: String? = "",
    @SerialName("descriptive_video_service_yn")
    var descriptiveVideoServiceYn: String? = "",
    @SerialName("image_h")
    var imageH: String? = "",
    @SerialName("backward_id")
    var backwardId: String? = "",
    @SerialName("forward_id")
    var forwardId: String? = "",
)
