/*
 * Holds a thumbnail's ratio, source and value as nullable strings that kotlinx.serialization can
 * read and write.
 */
package kr.co.branetor.domain.model.response.wwwapi.vod

import kotlinx.serialization.Serializable

@Serializable
data class KVodThumbnail(
	var ratio: String?,
	var source: String?,
	var value: String?,
)
