/*
 * Holds one program's details decoded from JSON with kotlinx.serialization, mapping snake_case
 * keys to camelCase properties and nesting an image list object.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties are nullable but lack defaults, so with default Json settings each key must appear,
 * possibly as null; unannotated properties use their own names as keys.
 */
@Serializable
data class KVodProgramDetail(
    @SerialName("program_code")
    var programCode: String?,
    val title: String?,
    @SerialName("program_title")
    var programTitle: String?,
    @SerialName("program_intention")
    var programIntention: String?,
    @SerialName("program_intention_short")
    var programIntentionShort: String?,
    @SerialName("program_start_time")
    var programStartTime: String?,
    @SerialName("section_code_name")
    var sectionCodeName: String?,
    @SerialName("broadcast_complete_yn")
    var broadcastCompleteYn: String?,
    @SerialName("program_duration_minute")
    var programDurationMinute: String?,
    var actors: String?,
    var staff: String?,
    var writer: String?,

    @SerialName("image_list")
    var imageList: KVodImageListSimpleMode?
)
