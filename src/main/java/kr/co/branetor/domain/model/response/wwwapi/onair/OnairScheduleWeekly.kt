/*
 * Holds a weekly on-air schedule response as plain serializable data: a header naming the planned
 * date, channel and local station, plus a list of per-programme entries. Every property is
 * nullable and defaults to null, so kotlinx.serialization leaves it null when its key is absent.
 * The snake_case property names serve directly as the JSON keys, since no @SerialName is given.
 */
package kr.co.branetor.domain.model.response.wwwapi.onair

import kotlinx.serialization.Serializable

/**
 * A null schedules means the key was missing, while an empty list means the key was present with
 * no entries. Keys not declared here make decoding fail unless the Json instance ignores unknown
 * keys.
 */
@Serializable
data class OnairScheduleWeekly(
    val program_planned_date: String? = null,
    val channel_code: String? = null,
    val local_station_code: String? = null,
    val schedules: List<Schedule>? = null,
) {
    /**
     * One broadcast slot that repeats the date, station and channel codes from the header. Times
     * and the _yn flags stay raw strings, so nothing checks or parses them here.
     */
    @Serializable
    data class Schedule(
        val schedule_unique_id: Long? = null,
        val program_planned_date: String? = null,
        val local_station_code: String? = null,
        val channel_code: String? = null,
        val program_planned_start_time: String? = null,
        val program_planned_end_time: String? = null,
        val service_date: String? = null,
        val service_start_time: String? = null,
        val service_end_time: String? = null,
        val program_code: String? = null,
        val program_id: String? = null,
        val program_sequence_number: Long? = null,
        val program_title: String? = null,
        val program_subtitle: String? = null,
        val programming_table_title: String? = null,
        val deliberation_grade: String? = null,
        val double_programming_type: String? = null,
        val rerun_classification: String? = null,
        val production_video_quality: String? = null,
        val closed_caption_yn: String? = null,
        val sign_language_yn: String? = null,
        val descriptive_video_service_yn: String? = null,
        val radio_open_studio_yn: String? = null,
        val t_audio_mode_main: String? = null,
        val bilingual_language_yn: String? = null,
        val l_programming_possible_yn: String? = null,
        val onair_day_code: String? = null,
        val production_type: String? = null,
        val r_s_classification_code: String? = null,
        val r_s_classification: String? = null,
        val media_code: String? = null,
        val part_total_count: Long? = null,
        val broadcast_type: String? = null,
        val media_code_name: String? = null,
        val section_code: String? = null,
        val site_status: String? = null,
        val program_staff: String? = null,
        val program_actor: String? = null,
        val program_intention: String? = null,
        val program_genre: String? = null,
        val source: String? = null,
        val sname: String? = null,
        val stype: String? = null,
        val parent_code: String? = null,
        val image_w: String? = null,
        val homepage_url: String? = null,
        val channel_code_name: String? = null,
    )
}
