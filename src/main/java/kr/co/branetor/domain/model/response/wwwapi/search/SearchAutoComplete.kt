/*
 * Models an autocomplete response decoded by kotlinx.serialization, with the JSON key total_count
 * mapped to totalCount.
 */
package kr.co.branetor.domain.model.response.wwwapi.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchAutoComplete(
        var data: List<SearchAutoCompleteData?>?,
        var reason: String?,
        var status: Int?,
        @SerialName("total_count")
        var totalCount: Int?)
