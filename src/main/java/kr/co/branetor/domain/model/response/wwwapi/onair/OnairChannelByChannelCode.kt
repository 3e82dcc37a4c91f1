/*
 * Describes, for kotlinx.serialization, one JSON response holding a numeric ret code, a message, a
 * list of stream entries, a cache timestamp and a channelMaster object. Every property is nullable
 * and has a default, so a key that is absent still decodes.
 */
package kr.co.branetor.domain.model.response.wwwapi.onair

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take the defaults: string fields become "" and the numeric ret becomes null. A
 * missing message therefore reads the same as an empty one, and only an explicit JSON null yields
 * null. The channelMaster key is camelCase while the others are snake_case, so each JSON name must
 * match exactly as written.
 */
@Serializable
data class OnairChannelByChannelCode(
    @SerialName("ret") val ret: Long? =  null,
    @SerialName("msg") val msg: String? = "",
    @SerialName("channel_item") val channelItem: List<ChannelItem>? = null,
    @SerialName("cached_datetime") val cachedDatetime: String? = "",
    @SerialName("channelMaster") val channelMaster: ChannelMaster? = null
) {

    /**
     * Every field here, including bitrate, is typed String. Any numeric meaning must be parsed by
     * the caller.
     */
    @Serializable
    data class ChannelItem(
        @SerialName("service_url")
        val serviceUrl: String? = "",
        @SerialName("media_type")
        val mediaType: String? = "",
        @SerialName("nid")
        val nid: String? = "",
        @SerialName("bitrate")
        val bitrate: String? = "",
        @SerialName("channel_code")
        val channelCode: String? = "",
        @SerialName("channel_id")
        val channelId: String? = ""
    )

    /**
     * Only metaRefreshSec, chatRefreshSec and sortOrder are Long and default to null. The *_yn
     * flags stay as raw strings, and two of them keep their snake_case property names.
     */
    @Serializable
    data class ChannelMaster(
        @SerialName("meta_refresh_sec")
        val metaRefreshSec: Long? =null,
        @SerialName("time_machine_yn")
        val time_machine_yn: String? = "",
        @SerialName("foreign_blocking_yn")
        val foreign_blocking_yn: String? = "",
        @SerialName("pps_kind_label")
        val ppsKindLabel: String? = "",
        @SerialName("image_path_channel_logo")
        val imagePathChannelLogo: String? = "",
        @SerialName("mobile_ad_yn")
        val mobileAdYn: String? = "",
        @SerialName("nid")
        val nid: String? = "",
        @SerialName("breaking_yn")
        val breakingYn: String? = "",
        @SerialName("channel_group")
        val channelGroup: String? = "",
        @SerialName("image_path_video_thumbnail")
        val imagePathVideoThumbnail: String? = "",
        @SerialName("channel_code")
        val channelCode: String? = "",
        @SerialName("uccm_onair")
        val uccmOnair: String? = "",
        @SerialName("pc_ad_yn")
        val pcAdYn: String? = "",
        @SerialName("title")
        val title: String? = "",
        @SerialName("board_name")
        val boardName: String? = "",
        @SerialName("chat_type")
        val chatType: String? = "",
        @SerialName("pps_kind_value")
        val ppsKindValue: String? = "",
        @SerialName("chat_refresh_sec")
        val chatRefreshSec: Long? = null,
        @SerialName("channel_type")
        val channelType: String? = "",
        @SerialName("sort_order")
        val sortOrder: Long? = null
    )
}
