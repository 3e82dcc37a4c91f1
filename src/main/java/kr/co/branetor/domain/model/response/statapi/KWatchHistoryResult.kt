/*
 * Serializable response with one nullable text field, defaulted when absent from input.
 */
package kr.co.branetor.domain.model.response.statapi

import kotlinx.serialization.Serializable

@Serializable
data class KWatchHistoryResult(
    val data: String? = ""
)
