/*
 * Serializable response with result and message strings that default to empty when missing from
 * input.
 */
package kr.co.branetor.domain.model.response.smrapi

import kotlinx.serialization.Serializable

@Serializable
data class SmrApiLogTracking(
    val result: String = "",
    val result_msg: String = ""
)
