/*
 * Holds one decoded record from a web API response in a single flat shape, where every property is
 * optional so that entries filling only some of the fields still decode.
 */
package kr.co.branetor.domain.model.response.wwwapi.common

import kotlinx.serialization.Serializable

/**
 * A key that is absent takes its default: strings become empty, while the Long counts, group_id
 * and thumbnail_list become null. A key sent as explicit null still yields null. With no name
 * mapping declared, keys must match these snake_case names exactly. program_stime is the only var,
 * so it alone can be reassigned after decoding.
 */
@Serializable
data class Item(
    val author_name: String? = "",
    val attend_place: String? = "",
    val nation: String? = "",
    val city: String? = "",
    val target_url: String? = "",
    val history_year: String? = "",
    val program_id: String? = "",
    val description: String? = "",
    val playtime: String? = "",
    val title: String? = "",
    val program_day_of_week: String? = "",
    val rdatetime: String? = "",
    val broadcast_type: String? = "",
    val sports_maching: String? = "",
    val program_number: String? = "",
    val program_code: String? = "",
    val b_year: String? = "",
    val program_date: String? = "",
    val total_num: String? = "",
    val avg_rating: String? = "",
    var program_stime: String? = "",
    val keyword: String? = "",
    val actor_role: String? = "",
    val group_title: String? = "",
    val target_url_m: String? = "",
    val new_win_yn: String? = "",
    val like_count: Long? = null,
    val image_w: String? = "",
    val program_genre: String? = "",
    val date_created: String? = "",
    val group_item_count: Long? = null,
    val game_of_sports: String? = "",
    val staff: String? = "",
    val sports_type: String? = "",
    val program_etime: String? = "",
    val actor: String? = "",
    val image_h: String? = "",
    val program_ch: String? = "",
    val live_yn: String? = "",
    val group_id: Long? = null,
    val program_subtitle: String? = "",
    val image_s: String? = "",
    val history_month: String? = "",
    val program_title: String? = "",
    val image_o: String? = "",
    val program_year: String? = "",
    val view_count: Long? = null,
    val thumbnail_list: List<ThumbnailList>? = null
)
