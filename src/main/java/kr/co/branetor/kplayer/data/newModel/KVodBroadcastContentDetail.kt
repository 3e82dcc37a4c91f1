/*
 * One broadcast item, listed in KVodBroadcastContents.data.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unannotated property names serve as JSON keys verbatim; SerialName here renames only the class
 * descriptor.
 */
@Serializable
@SerialName("data")
data class KVodBroadcastContentDetail (
    var program_code : String?,
    var title : String?,
    var onair_day_code : String?,
    var channel_code_name : String?,
    var image_list : KVodImageListSimpleMode?,
    var section_sub_code : String?
)
