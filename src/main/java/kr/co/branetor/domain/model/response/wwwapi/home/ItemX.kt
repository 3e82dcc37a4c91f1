/*
 * Holds one decoded item record, mapping each JSON key onto a Kotlin property through
 * kotlinx.serialization. Snake_case keys such as "program_title" reach camelCase properties
 * through @SerialName, while keys written as plain words (actor, city, description, keyword,
 * nation, playtime, rdatetime, staff, title) use the property name itself. Every property is
 * nullable and defaults to null, so a key missing from the payload decodes to null instead of
 * failing. Each property is a var, so callers can change a decoded instance in place.
 */
package kr.co.branetor.domain.model.response.wwwapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only groupItemCount, likeCount and viewCount are typed Int, so a payload of "like_count": 12
 * yields likeCount = 12. Values such as totalNum, avgRating and the image_w and image_h sizes stay
 * Strings and need parsing before use in arithmetic. The thumbnailList key decodes into a list of
 * nested Thumbnail objects, and an absent list stays null, not empty.
 */
@Serializable
data class ItemX(
    var actor: String? = null,
    @SerialName("actor_role")
    var actorRole: String? = null,
    @SerialName("attend_place")
    var attendPlace: String? = null,
    @SerialName("author_name")
    var authorName: String? = null,
    @SerialName("avg_rating")
    var avgRating: String? = null,
    @SerialName("b_year")
    var bYear: String? = null,
    @SerialName("broadcast_type")
    var broadcastType: String? = null,
    var city: String? = null,
    @SerialName("date_created")
    var dateCreated: String? = null,
    var description: String? = null,
    @SerialName("game_of_sports")
    var gameOfSports: String? = null,
    @SerialName("group_item_count")
    var groupItemCount: Int? = null,
    @SerialName("history_month")
    var historyMonth: String? = null,
    @SerialName("history_year")
    var historyYear: String? = null,
    @SerialName("image_h")
    var imageH: String? = null,
    @SerialName("image_o")
    var imageO: String? = null,
    @SerialName("image_s")
    var imageS: String? = null,
    @SerialName("image_w")
    var imageW: String? = null,
    var keyword: String? = null,
    @SerialName("like_count")
    var likeCount: Int? = null,
    @SerialName("live_yn")
    var liveYn: String? = null,
    var nation: String? = null,
    @SerialName("new_win_yn")
    var newWinYn: String? = null,
    var playtime: String? = null,
    @SerialName("program_ch")
    var programCh: String? = null,
    @SerialName("program_code")
    var programCode: String? = null,
    @SerialName("program_date")
    var programDate: String? = null,
    @SerialName("program_day_of_week")
    var programDayOfWeek: String? = null,
    @SerialName("program_etime")
    var programEtime: String? = null,
    @SerialName("program_genre")
    var programGenre: String? = null,
    @SerialName("program_id")
    var programId: String? = null,
    @SerialName("program_number")
    var programNumber: String? = null,
    @SerialName("program_stime")
    var programStime: String? = null,
    @SerialName("program_subtitle")
    var programSubtitle: String? = null,
    @SerialName("program_title")
    var programTitle: String? = null,
    @SerialName("program_year")
    var programYear: String? = null,
    var rdatetime: String? = null,
    @SerialName("sports_maching")
    var sportsMaching: String? = null,
    @SerialName("sports_type")
    var sportsType: String? = null,
    var staff: String? = null,
    @SerialName("target_url")
    var targetUrl: String? = null,
    @SerialName("target_url_m")
    var targetUrlM: String? = null,
    @SerialName("thumbnail_list")
    var thumbnailList: List<Thumbnail>? = null,
    var title: String? = null,
    @SerialName("total_num")
    var totalNum: String? = null,
    @SerialName("view_count")
    var viewCount: Int? = null,
)
