/*
 * Holds a search result's latest-episode details, which kotlinx.serialization maps from snake_case
 * JSON keys onto nullable, mutable properties.
 */
package kr.co.branetor.domain.model.response.wwwapi.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchProgramLastestEpisode (
    @SerialName("part_number")
    var partNumber: Int?,

    @SerialName("program_id")
    var programId: String?,

    @SerialName("program_planned_date")
    var programPlannedDate: String?,

    @SerialName("program_sequence_number")
    var programSequenceNumber: Int?
)
