/*
 * Decodes one VOD clip record from snake_case JSON keys into a mutable data class through
 * kotlinx.serialization.
 */
package kr.co.branetor.domain.model.response.mfapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only program_subtitle and clip_count may be missing and then decode to "" and 0; under default
 * Json settings every other key must appear, though it may be null.
 */
@Serializable
data class KVodClipData(
    @SerialName("program_id")    var programId: String?,
    @SerialName("program_subtitle")   var programSubtitle: String? = "",
    @SerialName("clip_count")         var clipCount: Int? = 0,
    @SerialName("program_date")       var programDate: String?,
    @SerialName("program_title")      var programTitle: String?,
    @SerialName("program_number")     var programNumber: String?,
    @SerialName("image_w")            var imageW: String?,
    @SerialName("image_o")            var imageO: String?,
    @SerialName("target_url")         var targetUrl: String?,
)
