/*
 * Describes one playable entry decoded through kotlinx.serialization, holding its target URL,
 * timing, titles and thumbnail list.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

/**
 * Omitted keys decode to empty strings, or to null for thumbnail_list; program_stime is the only
 * field that can be reassigned.
 */
@Serializable
data class Item(
    val target_url: String? = "",
    val playtime: String? = "",
    val title: String? = "",
    val program_code: String? = "",
    val program_date: String? = "",
    var program_stime: String? = "",
    val keyword: String? = "",
    val group_title: String? = "",
    val image_w: String? = "",
    val program_etime: String? = "",
    val program_title: String? = "",
    val thumbnail_list: List<ThumbnailList>? = null
)
