/*
 * Describes a serializable list of clip records; a missing data key, or any missing clip field,
 * decodes as null.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmrClipList(
    val data: List<SmrClip>? = null,
) {
    /**
     * Only clipid and cpid lack SerialName, so their JSON keys equal the property names.
     */
    @Serializable
    data class SmrClip(
        @SerialName("smr_program_id")
        val smrProgramId: String? = null,
        val clipid: String? = null,
        @SerialName("smr_channel_id")
        val smrChannelId: String? = null,
        @SerialName("smr_section")
        val smrSection: String? = null,
        val cpid: String? = null,
        @SerialName("smr_category")
        val smrCategory: String? = null
    )
}
