/*
 * Serializable thumbnail entry; each of its three strings is null when its key is absent.
 */
package kr.co.branetor.domain.model.response.wwwapi.common

import kotlinx.serialization.Serializable

@Serializable
data class ThumbnailList(
    val source: String? = null,
    val value: String? = null,
    val ratio: String? = null
)
