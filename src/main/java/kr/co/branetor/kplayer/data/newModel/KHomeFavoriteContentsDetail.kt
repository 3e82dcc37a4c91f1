/*
 * Describes a favorite content item's program and clip details, decoded from JSON with mostly
 * snake_case key names.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * imageW, description and duration use their property names as keys; only sort may be missing, and
 * it then decodes as 0.
 */
@Serializable
data class KHomeFavoriteContentsDetail(
    @SerialName("meta_id")
    var metaId: String?,
    @SerialName("meta_type")
    var metaType: String?,
    var imageW: String?,
    @SerialName("program_code")
    var programCode: String?,
    @SerialName("clip_id")
    var clipId: String?,
    @SerialName("program_title")
    var programTitle: String?,
    var description: String?,
    var duration: String?,
    var sort: Int = 0,
    @SerialName("program_id")
    var programId: String?
)
