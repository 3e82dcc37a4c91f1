/*
 * Holds one clip record decoded from snake_case JSON by kotlinx.serialization, with SerialName
 * mapping each key to a camelCase property, including three play URLs and backward and forward
 * ids.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a default, so a key missing from the JSON decodes to an empty
 * string or 0, while an explicit JSON null stays null. Callers must handle both cases. Only the
 * like and view counts are Int; playtime, dates and image sizes stay strings.
 */
@Serializable
data class ClipItem(
    @SerialName("program_code") var programCode: String? = "",
    @SerialName("program_id") var programId: String? = "",
    @SerialName("clipid") var clipId: String? = "",
    @SerialName("title") var title: String? = "",
    @SerialName("clip_title") var clipTitle: String? = "",
    @SerialName("description") var description: String? = "",
    @SerialName("playtime") var playtime: String? = "",
    @SerialName("program_date") var programDate: String? = "",
    @SerialName("image_w") var imageW: String? = "",
    @SerialName("image_h") var imageH: String? = "",
    @SerialName("smr_channel_id") var smrChannelId: String? = "",
    @SerialName("program_title") var programTitle: String? = "",
    @SerialName("smr_category") var smrCategory: String? = "",
    @SerialName("adlink") var adLink: String? = "",
    @SerialName("like_count") var likeCount: Int? = 0,
    @SerialName("view_count") var viewCount: Int? = 0,
    @SerialName("section_code_name") var sectionCodeName: String? = "",
    @SerialName("target_url") var targetUrl: String? = "",
    @SerialName("play1_url") var play1Url: String? = "",
    @SerialName("play2_url") var play2Url: String? = "",
    @SerialName("play3_url") var play3Url: String? = "",
    @SerialName("backward_id") var backwardId: String? = "",
    @SerialName("forward_id") var forwardId: String? = ""
)
