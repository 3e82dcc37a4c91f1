/*
 * Holds one item decoded with kotlinx.serialization, mapping snake_case JSON keys to camelCase
 * properties through SerialName; every property is nullable and mutable.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only thumbnailList has a default, so by default decoding fails when any other key is missing,
 * though an explicit null is accepted.
 */
@Serializable
data class KHomeItemX(
    var description: String?,
    @SerialName("image_h")
    var imageH: String?,
    @SerialName("image_w")
    var imageW: String?,
    var keyword: String?,
    var playtime: String?,
    @SerialName("program_ch")
    var programCh: String?,
    @SerialName("program_date")
    var programDate: String?,
    @SerialName("program_etime")
    var programEtime: String?,
    @SerialName("program_stime")
    var programStime: String?,
    @SerialName("program_subtitle")
    var programSubtitle: String?,
    @SerialName("program_title")
    var programTitle: String?,
    @SerialName("target_url")
    var targetUrl: String?,
    @SerialName("thumbnail_list")
    var thumbnailList: List<KHomeThumbnail?>? = emptyList(),
    var title: String?
)
