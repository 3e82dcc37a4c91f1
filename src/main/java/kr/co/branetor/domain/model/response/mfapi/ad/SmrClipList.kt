/*
 * Describes a paged list of clips decoded from JSON by kotlinx.serialization, with the outer class
 * holding paging counts and a nested class holding one entry per clip. Every property is nullable
 * and defaults to null, so a JSON object missing any key still decodes, and callers must check
 * each value before use.
 */
package kr.co.branetor.domain.model.response.mfapi.ad

import kotlinx.serialization.SerialName

/**
 * Only page_count and result_count are mapped through SerialName onto camel-case properties; every
 * other property name is itself the JSON key, so renaming one of those properties changes the
 * expected wire format.
 */
@kotlinx.serialization.Serializable
data class SmrClipList(
    val page: kotlin.Long? = null,
    val page_size: kotlin.Long? = null,
    val total_count: kotlin.Long? = null,
    @SerialName("page_count")
    val pageCount: kotlin.Long? = null,
    val data: List<SmrClip>? = null,
    @SerialName("result_count")
    val resultCount: kotlin.Long? = null,
) {
    /**
     * One element of data. Apart from like_count and view_count, which decode as Long, every
     * value, including the date, playtime and image fields, is held as a String.
     */
    @kotlinx.serialization.Serializable
    data class SmrClip(
        val regdate: kotlin.String? = null,
        val broaddate: kotlin.String? = null,
        val program_code: kotlin.String? = null,
        val program_id: kotlin.String? = null,
        val smr_program_id: kotlin.String? = null,
        val clipid: kotlin.String? = null,
        val contentid: kotlin.String? = null,
        val title: kotlin.String? = null,
        val clip_title: kotlin.String? = null,
        val description: kotlin.String? = null,
        val playtime: kotlin.String? = null,
        val program_date: kotlin.String? = null,
        val program_number: kotlin.String? = null,
        val smr_clipcategory: kotlin.String? = null,
        val contentimg: kotlin.String? = null,
        val image_w: kotlin.String? = null,
        val image_o: kotlin.String? = null,
        val image_h: kotlin.String? = null,
        val image_s: kotlin.String? = null,
        val smr_channel_id: kotlin.String? = null,
        val smr_section: kotlin.String? = null,
        val program_day_of_week: kotlin.String? = null,
        val program_start_time: kotlin.String? = null,
        val program_end_time: kotlin.String? = null,
        val program_title: kotlin.String? = null,
        val cpid: kotlin.String? = null,
        val program_homeurl: kotlin.String? = null,
        val tag_list: kotlin.String? = null,
        val program_actor: kotlin.String? = null,
        val smr_category: kotlin.String? = null,
        val mediaurl: kotlin.String? = null,
        val adlink: kotlin.String? = null,
        val like_count: kotlin.Long? = null,
        val view_count: kotlin.Long? = null,
        val created_dt: kotlin.String? = null,
        val changed_dt: kotlin.String? = null,
        val section_code: kotlin.String? = null,
        val section_code_name: kotlin.String? = null,
        val target_url: kotlin.String? = null,
    )
}
