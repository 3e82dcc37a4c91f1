/*
 * Holds the decoded shape of the real-time on-air response: an OnairNow carries channel and
 * station codes plus a list of Schedule entries, and each entry may carry a nested Running block.
 * Property names carry no @SerialName, so each snake_case name is the exact JSON key and renaming
 * one changes the key. Every property is nullable with a default, so a missing key decodes to the
 * default while an explicit JSON null still yields null.
 */
package kr.co.branetor.domain.model.response.mfapi.onair

import kotlinx.serialization.Serializable

/**
 *  실시간 온에어 API
 */
@Serializable
data class OnairNow(
    val channel_code: String? = "",
    val local_station_code: String? = "",
    val schedules: List<Schedule>? = null
) {
    /**
     * One scheduled program entry. Missing text keys become "", but missing numeric keys
     * (schedule_unique_id, program_sequence_number, part_total_count) become null, so emptiness
     * checks must differ by type. Dates, times and durations stay as raw strings with no parsing
     * or validation, and the _org fields are kept beside their plain counterparts without any link
     * between them in this code.
     */
    @Serializable
    data class Schedule(
        val running: Running? = null,
        val schedule_unique_id: Long? = null,
        val program_planned_date: String? = "",
        val local_station_code: String? = "",
        val media_code: String? = "",
        val channel_code: String? = "",
        val program_planned_start_time: String? = "",
        val program_planned_end_time: String? = "",
        val program_planned_duration_m: String? = "",
        val service_date: String? = "",
        val service_start_time: String? = "",
        val service_end_time: String? = "",
        val program_code: String? = "",
        val program_id: String? = "",
        val program_sequence_number: Long? = null,
        val program_title: String? = "",
        val program_subtitle: String? = "",
        val programming_table_title: String? = "",
        val deliberation_grade: String? = "",
        val double_programming_type: String? = "",
        val rerun_classification: String? = "",
        val production_video_quality: String? = "",
        val closed_caption_yn: String? = "",
        val sign_language_yn: String? = "",
        val descriptive_video_service_yn: String? = "",
        val radio_open_studio_yn: String? = "",
        val t_audio_mode_main: String? = "",
        val bilingual_language_yn: String? = "",
        val l_programming_possible_yn: String? = "",
        val channel_code_name: String? = "",
        val image_w: String? = "",
        val media_code_name: String? = "",
        val section_code: String? = "",
        val site_status: String? = "",
        val program_staff: String? = "",
        val program_actor: String? = "",
        val program_intention: String? = "",
        val program_genre: String? = "",
        val source: String? = "",
        val sname: String? = "",
        val stype: String? = "",
        val parent_code: String? = "",
        val homepage_url: String? = "",
        val onair_day_code: String? = "",
        val pps_kind_code: String? = "",
        val changed_dt: String? = "",
        val created_dt: String? = "",
        val onair_day: String? = "",
        val double_programming_type_code: String? = "",
        val rerun_classification_code: String? = "",
        val aspect_ratio: String? = "",
        val kids_program_yn: String? = "",
        val production_type_code: String? = "",
        val r_s_classification_code: String? = "",
        val part_total_count: Long? = null,
        val t_audio_mode_main_code: String? = "",
        val main_story: String? = "",
        val production_type: String? = "",
        val r_s_classification: String? = "",
        val registration_date_time: String? = "",
        val update_date_time: String? = "",
        val program_planned_start_datetime: String? = "",
        val deliberation_grade_code: String? = "",
        val t_audio_mode_sub: String? = "",
        val _eid: String? = "",
        val group_code: String? = "",
        val program_planned_date_org: String? = "",
        val program_planned_start_time_org: String? = "",
        val service_date_org: String? = "",
        val service_start_time_org: String? = ""

    ) {
        // Live status block for the entry. It is null when the running key is absent, so callers
        // must null-check before reading it. The durations are strings, so a value such as "90"
        // must be converted before any arithmetic.
        @Serializable
        data class Running(
            val status: String? = "",
            val start_time: String? = "",
            val end_time: String? = "",
            val duration_minute: String? = "",
            val duration_second: String? = "",
            val ad_del_yn: String? = ""
        )
    }


}
