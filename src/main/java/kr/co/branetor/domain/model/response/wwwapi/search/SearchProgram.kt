/*
 * Decodes a program search response: results, status, reason and total count.
 */
package kr.co.branetor.domain.model.response.wwwapi.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only totalCount has a default, so a missing "total_count" decodes as 0.
 */
@Serializable
data class SearchProgram(
    var data: List<SearchProgramData>?,
    var reason: String?,
    var status: Int?,
    @SerialName("total_count") var totalCount: Int? = 0
)
