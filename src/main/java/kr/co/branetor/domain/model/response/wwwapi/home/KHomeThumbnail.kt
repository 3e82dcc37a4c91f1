/*
 * Serializable thumbnail model; value falls back to an empty string when its key is absent.
 */
package kr.co.branetor.domain.model.response.wwwapi.home

import kotlinx.serialization.Serializable

@Serializable
data class KHomeThumbnail(
    var ratio: String?,
    var source: String?,
    var value: String? = "",
)
