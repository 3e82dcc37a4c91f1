/*
 * Serializable model pairing a channel code with its schedule entries, mapped from snake_case JSON
 * keys; every field defaults to null, so absent keys decode as null rather than failing.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OnairNvod(
  @SerialName("channel_code")
  val channelCode: String? = null,
  val schedules: List<Schedule>? = null,
) {
  /**
   * Dates and times stay raw strings; no parsing, validation or ordering happens here.
   */
  @Serializable
  data class Schedule(
    @SerialName("program_planned_date")
    val programPlannedDate: String? = null,
    @SerialName("program_planned_start_time")
    val programPlannedStartTime: String? = null,
    @SerialName("program_planned_end_time")
    val programPlannedEndTime: String? = null,
    @SerialName("program_code")
    val programCode: String? = null,
    @SerialName("program_title")
    val programTitle: String? = null,
    @SerialName("double_programming_type")
    val doubleProgrammingType: String? = null
  )
}
