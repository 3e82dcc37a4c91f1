/*
 * Maps one decoded item's snake_case JSON keys to camelCase properties, keeping every field as a
 * nullable String with no conversion.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike the var properties of the list and detail models, these are val, so an item cannot be
 * changed after decoding.
 */
@Serializable
data class KVodNonBroadcastItemX(
    @SerialName("content_id")
    val contentId: String?,
    @SerialName("description")
    val description: String?,
    @SerialName("image_w")
    val imageW: String?,
    @SerialName("playtime")
    val playtime: String?,
    @SerialName("program_code")
    val programCode: String?,
    @SerialName("program_date")
    val programDate: String?,
    @SerialName("program_subtitle")
    val programSubtitle: String?,
    @SerialName("program_title")
    val programTitle: String?,
    @SerialName("target_url")
    val targetUrl: String?,
    @SerialName("title")
    val title: String?
)
