/*
 * Holds one replayable VOD item decoded with kotlinx.serialization, mapping snake_case JSON keys
 * to mutable properties that all have defaults, so any key may be absent.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName

/**
 * An absent list key decodes to an empty list, but an explicit JSON null gives null, so readers
 * must handle both; mediaList entries may themselves be null. The class-level SerialName affects
 * only the serial descriptor name, not the JSON keys.
 */
@kotlinx.serialization.Serializable
@SerialName("data")
data class KKidsVodReplayContentDetail(
    @SerialName("program_id") var programId: String? = null,
    @SerialName("title") var title: String? = null,
    @SerialName("program_title") var programTitle: String? = null,
    @SerialName("program_sequence_number") var programSequenceNumber: String? = null,
    @SerialName("program_planned_date") var programPlannedDate: String? = null,
    @SerialName("program_subtitle") var programSubtitle: String? = null,
    @SerialName("channel_code") var channelCode: String? = null,
    @SerialName("image_list") var imageList: List<String>? = emptyList(),
    @SerialName("closed_caption") var closedCaption: String? = null,
    @SerialName("custom_caption") var customCaption: List<CustomCaption>? = emptyList(),
    @SerialName("image_w") var imageW: String? = null,
    @SerialName("image_h") var imageH: String? = null,
    @SerialName("deliberation_grade_code") var deliberationGradeCode: String? = null,
    @SerialName("media_list") var mediaList: List<KVodReplayContentDetailMedia?>? = emptyList(),
    @SerialName("channel_code_name") var channelCodeName: String? = null,
)
