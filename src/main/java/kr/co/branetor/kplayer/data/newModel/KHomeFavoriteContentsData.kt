/*
 * Holds one favorite-content record as a serializable data class mapped from snake_case JSON keys.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings each key must be present when decoding, though its value may be
 * null, since no field has a default.
 */
@Serializable
data class KHomeFavoriteContentsData(
    @SerialName("created_dt")
    var createdDt: String?,
    @SerialName("meta_id")
    var metaId: String?,
    @SerialName("meta_type")
    var metaType: String?,
    @SerialName("user_seq")
    var userSeq: Int?
)
