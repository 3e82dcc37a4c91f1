/*
 * Describes one entry in the data list of KHomeFavoriteContents; every field is nullable, so a
 * JSON null in any of them still decodes.
 */
package kr.co.branetor.domain.model.response.mfapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KHomeFavoriteContentsData(
    @SerialName("created_dt") var createdDt: String?,
    @SerialName("meta_id") var metaId: String?,
    @SerialName("meta_type") var metaType: String?,
    @SerialName("user_seq") var userSeq: Int?
)
