/*
 * Holds one live-broadcast listing entry decoded with kotlinx.serialization. The entry covers the
 * current and next programme, the channel's stream variants, player feature flags and Smr
 * metadata. The nested ChannelItem, Smr and UiConfig classes are decoded as parts of each item.
 * The body property is_favorite_channel has an initializer, so it may be absent from the input and
 * then starts as false.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under the default Json settings, every constructor property without a default must be present.
 * Nullable ones such as program_code accept null but still need their key.
 */
@Serializable
data class OnairItem(
    var title: String,
    var subtitle: String,
    var planned_date: String,
    var time_start: String,
    var time_end: String,
    var thumbnail_url: String,
    var channel_item: List<ChannelItem>,
    var channel_group: String,
    var channel_group_name: String,
    var channel_code: String,
    var channel_type: String,
    var nid: String,
    var media_type: String,
    var deliberation_grade: String?,
    var rerun_classification: String?,
    var program_code: String?,
    var parent_code: String?,
    var running_status: String,
    var next_title: String,
    var next_time_start: String,
    var next_time_end: String,
    var ui_config: UiConfig,
    var smr: Smr,
    var mobile_ad_yn: String,
    var sort_order: Long,
    var is_next_schedule_exist: Boolean,
    var time_machine_yn: String,
    var foreign_blocking_yn: String,
    var image_path_channel_logo: String,
) {
    /** Set when the signed-in user adds the channel to the favourites; false until then. */
    var is_favorite_channel: Boolean = false

    /**
     * If a key is absent, its field becomes an empty string, while an explicit JSON null gives
     * null.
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
        val channelId: String? = ""
    )

    /**
     * Every field defaults to an empty string, so any Smr key may be absent.
     */
    @Serializable
    data class Smr(
        var smr_section: String = "",
        var smr_cpid: String = "",
        var smr_category: String = "",
        var smr_programid: String = "",
        var smr_channelid: String = "",
    )

    /**
     * None of the four flags has a default, so each ui_ key must appear.
     */
    @Serializable
    data class UiConfig(
        @SerialName("ui_timeshift")
        var timeshift: Boolean,
        @SerialName("ui_closed_caption")
        var closed_caption: Boolean,
        @SerialName("ui_google_cast")
        var google_cast: Boolean,
        @SerialName("ui_bora")
        var hasBora: Boolean,
    )
}
