/*
 * Describes one video-on-demand entry, mapping snake_case JSON keys to camelCase properties for
 * both Gson and kotlinx.serialization.
 */
package kr.co.branetor.kplayer.data.newModel

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KVodItemX(
    @SerializedName("image_h") @SerialName("image_h") var imageH: String?,
    @SerializedName("program_code") @SerialName("program_code") var programCode: String?,
    @SerializedName("program_subtitle") @SerialName("program_subtitle") var programSubtitle: String?,
    @SerializedName("target_url") @SerialName("target_url") var targetUrl: String?,
    @SerializedName("thumbnail_list") @SerialName("thumbnail_list") var thumbnailList: List<KVodThumbnail?>? = emptyList(),
    @SerializedName("title") var title: String?
)
