/*
 * Maps a channel-group JSON payload onto nested serializable classes: the root lists groups, each
 * with a name, code, sort order and its own list of channel entries. Every property has a default,
 * so absent keys decode to null or an empty string.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A response without the channel key yields channel as null, not an empty list.
 */
@Serializable
data class OnairChannelGroupInfo(
    @SerialName("channel")
    val channel: List<Channel>? = null
) {
    // Data classes for the response structure as per the JSON response
    @Serializable
    data class Channel(
        @SerialName("channel_master") val channelMaster: List<ChannelMaster>? = null,
        @SerialName("channel_group_name") val channelGroupName: String? = "",
        @SerialName("channel_group") val channelGroup: String? = "",
        @SerialName("sort_order") val sortOrder: Long? = null
    ) {
        /**
         * The nid and title properties have no SerialName, so their JSON keys are the property
         * names; among these entries only channelCode defaults to null rather than an empty
         * string.
         */
        @Serializable
        data class ChannelMaster(
            @SerialName("image_path_channel_logo") val imagePathChannelLogo: String? = "",
            @SerialName("mobile_ad_yn") val mobileAdYn: String? = "",
            val nid: String? = "",
            @SerialName("channel_group") val channelGroup: String? = "",
            @SerialName("image_path_video_thumbnail") val imagePathVideoThumbnail: String? = "",
            @SerialName("channel_code") val channelCode: String? = null,
            val title: String? = "",
            @SerialName("channel_type") val channelType: String? = ""
        )
    }
}
