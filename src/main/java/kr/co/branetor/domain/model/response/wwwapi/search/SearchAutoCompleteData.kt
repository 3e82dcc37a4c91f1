/*
 * Models one autocomplete entry: a keyword plus the JSON object under the programinfo key.
 */
package kr.co.branetor.domain.model.response.wwwapi.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchAutoCompleteData(
        var keyword: String?,
        @SerialName("programinfo")
        var searchAutoCompletePrograminfo: SearchAutoCompletePrograminfo?)
