/*
 * Decodes a two-field JSON object into nullable strings.
 */
package kr.co.branetor.domain.model.response.mfapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing able_use or able_cap key decodes to "" rather than null.
 */
@Serializable
data class KVodDict(
		@SerialName("able_use")          var ableUse: String? = "",
		@SerialName("able_cap")          var ableCap: String? = ""

		)
