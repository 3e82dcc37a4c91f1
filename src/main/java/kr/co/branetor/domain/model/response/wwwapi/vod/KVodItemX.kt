/*
 * Holds one record of a JSON response, decoded with kotlinx.serialization into a flat data class
 * whose properties each map to a snake_case key through @SerialName. Every property is a nullable
 * var, so callers can read missing values as null and change fields after decoding. Only three
 * properties have defaults: groupId, groupTitle and thumbnailList. The nested thumbnail list is
 * decoded with KVodThumbnail's own serializer.
 */
package kr.co.branetor.domain.model.response.wwwapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, a nullable property without a default is still a required key, so a
 * payload with no "title" key fails to decode. Keys that have defaults may be left out: a missing
 * "group_title" gives "", and a missing "thumbnail_list" gives an empty list. A default applies
 * only when the key is absent, so an explicit "group_id": null decodes to null, not 0. Renaming a
 * property is safe because its SerialName keeps the wire key, but editing a SerialName string
 * breaks the match with the payload.
 */
@Serializable
data class KVodItemX(
    @SerialName("actor")
    var actor: String?,
    @SerialName("actor_role")
    var actorRole: String?,
    @SerialName("attend_place")
    var attendPlace: String?,
    @SerialName("author_name")
    var authorName: String?,
    @SerialName("avg_rating")
    var avgRating: Int?,
    @SerialName("b_year")
    var bYear: Int?,
    @SerialName("broadcast_type")
    var broadcastType: String?,
    @SerialName("city")
    var city: String?,
    @SerialName("date_created")
    var dateCreated: String?,
    @SerialName("description")
    var description: String?,
    @SerialName("game_of_sports")
    var gameOfSports: String?,
    @SerialName("group_id")
    var groupId: Int? = 0,
    @SerialName("group_item_count")
    var groupItemCount: Int?,
    @SerialName("group_title")
    var groupTitle: String? = "",
    @SerialName("history_month")
    var historyMonth: Int?,
    @SerialName("history_year")
    var historyYear: Int?,
    @SerialName("image_h")
    var imageH: String?,
    @SerialName("image_o")
    var imageO: String?,
    @SerialName("image_s")
    var imageS: String?,
    @SerialName("image_w")
    var imageW: String?,
    @SerialName("keyword")
    var keyword: String?,
    @SerialName("like_count")
    var likeCount: Int?,
    @SerialName("live_yn")
    var liveYn: String?,
    @SerialName("nation")
    var nation: String?,
    @SerialName("new_win_yn")
    var newWinYn: String?,
    @SerialName("playtime")
    var playtime: String?,
    @SerialName("program_ch")
    var programCh: String?,
    @SerialName("program_code")
    var programCode: String?,
    @SerialName("program_date")
    var programDate: String?,
    @SerialName("program_day_of_week")
    var programDayOfWeek: String?,
    @SerialName("program_etime")
    var programEtime: String?,
    @SerialName("program_genre")
    var programGenre: String?,
    @SerialName("program_id")
    var programId: String?,
    @SerialName("program_number")
    var programNumber: String?,
    @SerialName("program_stime")
    var programStime: String?,
    @SerialName("program_subtitle")
    var programSubtitle: String?,
    @SerialName("program_title")
    var programTitle: String?,
    @SerialName("program_year")
    var programYear: Int?,
    @SerialName("rdatetime")
    var rdatetime: String?,
    @SerialName("sports_maching")
    var sportsMaching: String?,
    @SerialName("sports_type")
    var sportsType: String?,
    @SerialName("staff")
    var staff: String?,
    @SerialName("target_url")
    var targetUrl: String?,
    @SerialName("target_url_m")
    var targetUrlM: String?,
    @SerialName("thumbnail_list")
    var thumbnailList: List<KVodThumbnail>? = listOf(),
    @SerialName("title")
    var title: String?,
    @SerialName("total_num")
    var totalNum: Int?,
    @SerialName("view_count")
    var viewCount: Int?,
)
