/*
 * Holds a channel's stream URL and expiry time as serializable text.
 */
package kr.co.branetor.domain.model.response.mfapi.vod

import kotlinx.serialization.Serializable

/**
 * Empty-string defaults make each key optional, and the property names serve as the JSON keys.
 */
@Serializable
data class KVodStreamData(
    var channelName : String? = "",
    var streamUrl :  String? = "",
    var expireTime : String? = ""
) {

}
