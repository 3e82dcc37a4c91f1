/*
 * Decodes three nullable strings that default to null, so any of them may be absent.
 */
package kr.co.branetor.domain.model.response.wwwapi.home

import kotlinx.serialization.Serializable

@Serializable
data class Thumbnail (
    var ratio: String ?= null,
    var source: String ?= null,
    var value: String ?= null,
)
