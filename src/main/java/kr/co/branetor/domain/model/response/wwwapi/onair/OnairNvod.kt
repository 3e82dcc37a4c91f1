/*
 * Models a decoded on-air schedule response: one channel and station entry holding a list of
 * Schedule records, each of which may carry a nested Running block. Every property is nullable and
 * defaults to null, so a key missing from the payload decodes as null rather than failing, and
 * callers must null-check each field. Nothing is parsed or converted here; times, dates and
 * durations stay as the raw strings received.
 */
package kr.co.branetor.domain.model.response.wwwapi.onair

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The two code keys are mapped from snake_case through SerialName, while the list property uses
 * its own name as its key.
 */
@Serializable
data class OnairNvod (
    @SerialName("channel_code")
    val channelCode: String? = null,
    @SerialName("local_station_code")
    val localStationCode: String? = null,
    val schedules: List<Schedule>? = null
) {
    /**
     * Property names are in snake_case so they match the payload keys directly without SerialName;
     * only schedule_unique_id is decoded as a number (Long), and every other field is kept as a
     * string.
     */
    @Serializable
    data class Schedule (
        val running: Running? = null,
        val schedule_unique_id: Long? = null,
        val program_planned_date: String? = null,
        val local_station_code: String? = null,
        val media_code: String? = null,
        val channel_code: String? = null,
        val program_planned_start_time: String? = null,
        val program_planned_end_time: String? = null,
        val program_planned_duration_m: String? = null,
        val service_date: String? = null,
        val service_start_time: String? = null,
        val service_end_time: String? = null,
        val program_code: String? = null,
        val program_id: String? = null,
        val program_sequence_number: String? = null,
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
        val channel_code_name: String? = null,
        val image_w: String? = null,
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
        val homepage_url: String? = null
    ) {
        // The fully qualified annotation works the same as the imported one; the duration is given
        // as separate minute and second strings.
        @kotlinx.serialization.Serializable
        data class Running (
            val start_time: String? = null,
            val end_time: String? = null,
            val duration_minute: String? = null,
            val duration_second: String? = null,
            val status: String? = null,
            val ad_del_yn: String? = null
        )
    }
}
