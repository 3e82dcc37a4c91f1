/*
 * Maps one highlight clip's JSON object onto properties through kotlinx.serialization, each key
 * named by @SerialName.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KVodHighlightDetail(
    @SerialName("program_code") var programCode: String?,
    @SerialName("program_id") var programId: String?,
    @SerialName("clipid") var clipid: String?,
    @SerialName("title") var title: String?,
    @SerialName("clip_title") var clipTitle: String?,
    @SerialName("playtime") var playtime: String?,
    @SerialName("program_date") var program_date: String?,
    @SerialName("image_w") var imageW: String?,
    @SerialName("smr_channel_id") var smrChannelId: String?,
    @SerialName("program_start_time") var programStartTime: String? = "",
    @SerialName("program_title") var programTitle: String?,
    @SerialName("like_count") var likeCount: Int?,
    @SerialName("view_count") var viewCount: Int?
)
