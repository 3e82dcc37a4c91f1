/*
 * Describes an on-air channel listing decoded with kotlinx.serialization: a top-level result code,
 * message and ad URL wrap channel groups, each group holds channel masters, and each master holds
 * its stream items. SerialName maps the snake_case JSON keys to camelCase properties.
 */
package kr.co.branetor.domain.model.response.wwwapi.onair

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so an explicit JSON null decodes as null, while a missing key takes
 * the default: an empty string for text, null for numbers and lists.
 */
@Serializable
data class OnairChannelGroupInfo(
    val ret: Long? = null,
    val msg: String? = "",
    @SerialName("ad_url") val adUrl: String? = "",
    val channel: List<Channel>? = null
) {
    /**
     * A group without sortOrder decodes with null there, so any sorting by it must handle null.
     */
    @Serializable
    data class Channel(
        @SerialName("channel_master") val channelMaster: List<ChannelMaster>? = null,
        @SerialName("channel_group_name") val channelGroupName: String? = "",
        @SerialName("channel_group") val channelGroup: String? = "",
        @SerialName("sort_order") val sortOrder: Long? = null
    ) {
        /**
         * Unlike the other text fields, channelCode defaults to null, so a missing code stays
         * distinct from an empty one.
         */
        @Serializable
        data class ChannelMaster(
            val item: List<Item>? = null,
            @SerialName("pps_kind_label") val ppsKindLabel: String? = "",
            @SerialName("image_path_channel_logo") val imagePathChannelLogo: String? = "",
            @SerialName("mobile_ad_yn") val mobileAdYn: String? = "",
            val nid: String? = "",
            @SerialName("breaking_yn") val breakingYn: String? = "",
            @SerialName("channel_group") val channelGroup: String? = "",
            @SerialName("image_path_video_thumbnail") val imagePathVideoThumbnail: String? = "",
            @SerialName("channel_code") val channelCode: String? = null,
            @SerialName("uccm_onair") val uccmOnair: String? = "",
            @SerialName("pc_ad_yn") val pcAdYn: String? = "",
            val title: String? = "",
            @SerialName("board_name") val boardName: String? = "",
            @SerialName("chat_type") val chatType: String? = "",
            @SerialName("pps_kind_value") val ppsKindValue: String? = "",
            @SerialName("chat_refresh_sec") val chatRefreshSec: Long? = null,
            @SerialName("channel_type") val channelType: String? = "",
            @SerialName("sort_order") val sortOrder: Long? = null,
            @SerialName("breaking_title") val breakingTitle: String? = ""
        ) {
            /**
             * Here channelCode defaults to an empty string, and bitrate is kept as text rather
             * than a number.
             */
            @Serializable
            data class Item(
                @SerialName("service_url") val serviceUrl: String? = "",
                @SerialName("media_type") val mediaType: String? = "",
                val nid: String? = "",
                val bitrate: String? = "",
                @SerialName("channel_code") val channelCode: String? = "",
                @SerialName("channel_id") val channelId: String? = ""
            )
        }
    }
}
