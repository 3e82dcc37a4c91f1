/*
 * Holds three nullable text fields read from snake_case JSON keys; a missing key yields an empty
 * string.
 */
package kr.co.branetor.domain.model.response.mfapi.simplemode

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KHomeDictSimpleMode(
    @SerialName("able_explain") var ableExplain: String? = "",
    @SerialName("able_use") var ableUse: String? = "",
    @SerialName("able_cap") var ableCap: String? = ""
)
