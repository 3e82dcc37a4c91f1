/*
 * Serializable models for a channel's on-air schedule: a channel and local station code plus
 * Schedule entries with planned times, program details and a nested Running status. Missing string
 * keys decode to "", while a missing list or status object decodes to null.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

@Serializable
data class OnairNow(
    val channel_code: String? = "",
    val local_station_code: String? = "",
    val schedules: List<Schedule>? = null
) {
    /**
     * Dates, start and end times and flag-like fields stay raw strings, so any parsing or
     * comparison is left to callers.
     */
    @Serializable
    data class Schedule(
        val running: Running? = null,
        val program_planned_date: String? = "",
        val program_planned_start_time: String? = "",
        val program_planned_end_time: String? = "",
        val program_code: String? = "",
        val program_title: String? = "",
        val deliberation_grade: String? = "",
        val double_programming_type: String? = "",
        val rerun_classification: String? = "",
        val radio_open_studio_yn: String? = "",
        val image_w: String? = "",
        val parent_code: String? = ""
    ) {
        /**
         * Status stays an uninterpreted string.
         */
        @Serializable
        data class Running(
            val status: String? = ""
        )
    }
}
