/*
 * Holds one search result decoded by kotlinx.serialization, mapping snake_case JSON keys onto
 * nullable properties.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings each key must be present, though it
 * may be null.
 */
@Serializable
data class SearchItem(
    @SerialName("contents_id")
    var contentsId: String?,
    @SerialName("image_h")
    var imageH: String?,
    @SerialName("program_code")
    var programCode: String?,
    @SerialName("program_title")
    var programTitle: String?,
    @SerialName("section_code_name")
    var sectionCodeName: String?,
)
