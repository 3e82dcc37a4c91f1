/*
 * Describes one item of a VOD non-broadcast list response, decoded from JSON with
 * kotlinx.serialization into an immutable data class with no behaviour of its own. Keys written in
 * snake_case in the payload are mapped to camelCase properties through @SerialName, and properties
 * without that annotation use the key spelled exactly as the property name.
 */
package kr.co.branetor.domain.model.response.wwwapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable but has no default value, so with the default Json settings a key
 * sent as null decodes to null, while a key missing from the payload makes decoding fail. Only
 * groupItemCount, likeCount, sectionId, sortOrder and viewCount are read as Int. Values such as
 * avgRating, bYear, totalNum, imageW and imageH stay as strings, so callers must parse them before
 * doing arithmetic or comparing them as numbers.
 */
@Serializable
data class KVodNonBroadcastItemX(
    val actor: String?,
    @SerialName("actor_role")
    val actorRole: String?,
    @SerialName("attend_place")
    val attendPlace: String?,
    @SerialName("author_name")
    val authorName: String?,
    @SerialName("avg_rating")
    val avgRating: String?,
    @SerialName("b_year")
    val bYear: String?,
    @SerialName("broadcast_type")
    val broadcastType: String?,
    @SerialName("cgroup_id")
    val cgroupId: String?,
    val city: String?,
    @SerialName("component_etc_suite")
    val componentEtcSuite: String?,
    @SerialName("component_thumbnail_suite")
    val componentThumbnailSuite: String?,
    @SerialName("content_id")
    val contentId: String?,
    @SerialName("content_param_name")
    val contentParamName: String?,
    @SerialName("date_created")
    val dateCreated: String?,
    val description: String?,
    @SerialName("game_of_sports")
    val gameOfSports: String?,
    @SerialName("group_item_count")
    val groupItemCount: Int?,
    @SerialName("history_month")
    val historyMonth: String?,
    @SerialName("history_year")
    val historyYear: String?,
    @SerialName("image_h")
    val imageH: String?,
    @SerialName("image_o")
    val imageO: String?,
    @SerialName("image_s")
    val imageS: String?,
    @SerialName("image_w")
    val imageW: String?,
    @SerialName("item_image_path")
    val itemImagePath: String?,
    val keyword: String?,
    @SerialName("like_count")
    val likeCount: Int?,
    @SerialName("live_yn")
    val liveYn: String?,
    val nation: String?,
    @SerialName("new_win_yn")
    val newWinYn: String?,

    val playtime: String?,
    @SerialName("program_ch")
    val programCh: String?,
    @SerialName("program_code")
    val programCode: String?,
    @SerialName("program_date")
    val programDate: String?,
    @SerialName("program_day_of_week")
    val programDayOfWeek: String?,
    @SerialName("program_etime")
    val programEtime: String?,
    @SerialName("program_genre")
    val programGenre: String?,
    @SerialName("program_id")
    val programId: String?,
    @SerialName("program_number")
    val programNumber: String?,
    @SerialName("program_stime")
    val programStime: String?,
    @SerialName("program_subtitle")
    val programSubtitle: String?,
    @SerialName("program_title")
    val programTitle: String?,
    @SerialName("program_year")
    val programYear: String?,
    val rdatetime: String?,
    @SerialName("section_id")
    val sectionId: Int?,
    val sname: String?,

    @SerialName("sort_order")
    val sortOrder: Int?,
    val source: String?,
    @SerialName("sports_maching")
    val sportsMaching: String?,
    @SerialName("sports_type")
    val sportsType: String?,
    val staff: String?,
    val stype: String?,
    @SerialName("target_url")
    val targetUrl: String?,
    @SerialName("target_url_m")
    val targetUrlM: String?,
    val title: String?,
    @SerialName("total_num")
    val totalNum: String?,
    @SerialName("view_count")
    val viewCount: Int?
)
