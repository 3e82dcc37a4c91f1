/*
 * Serializable wrapper holding one nullable string under the JSON key "value".
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

@Serializable
data class KVodThumbnail (
    var value: String?
)
