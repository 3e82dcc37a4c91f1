/*
 * Models a decoded response pairing a channel's stream entries with its master record via
 * kotlinx.serialization; every field is nullable with a default, so absent JSON keys decode
 * without failing.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Without a SerialName, the master record is read from the key "channelMaster" exactly as written.
 */
@Serializable
data class OnairChannelByChannelCode(
    @SerialName("channel_item")
    val channelItem: List<ChannelItem>? = null,
    val channelMaster: ChannelMaster? = null,
) {
    /**
     * Absent strings become empty, but an explicit JSON null still yields null, so callers must
     * handle both.
     */
    @Serializable
    data class ChannelItem(
        @SerialName("service_url")
        val serviceUrl: String? = "",
        @SerialName("media_type")
        val mediaType: String? = "",
        val nid: String? = "",
        val bitrate: String? = "",
        @SerialName("channel_code")
        val channelCode: String? = "",
        @SerialName("channel_id")
        val channelId: String? = "",
    )

    /**
     * sortOrder alone is numeric and defaults to null rather than to an empty value.
     */
    @Serializable
    data class ChannelMaster(
        @SerialName("time_machine_yn")
        val timeMachineYn: String? = "",
        @SerialName("foreign_blocking_yn")
        val foreignBlockingYn: String? = "",
        @SerialName("image_path_channel_logo")
        val imagePathChannelLogo: String? = "",
        @SerialName("mobile_ad_yn")
        val mobileAdYn: String? = "",
        val nid: String? = "",
        @SerialName("channel_group")
        val channelGroup: String? = "",
        @SerialName("image_path_video_thumbnail")
        val imagePathVideoThumbnail: String? = "",
        @SerialName("channel_code")
        val channelCode: String? = "",
        val title: String? = "",
        @SerialName("channel_type")
        val channelType: String? = "",
        @SerialName("sort_order")
        val sortOrder: Long? = null,
    )
}
