/*
 * Serializable watch-history record holding a start and end time as Long, a content key, a device
 * key and a set of generic string slots.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each one as optional when
 * decoding.
 */
@Serializable
data class KWatchHistory (
    var time_start: Long? = 0,
    var time_end: Long? = 0,
    var contents_key : String? = "",
    var device_key : String? = "",
    var param1   : String? = "",
    var param2   : String? = "",
    var param3   : String? = "",
    var param4   : String? = "",
    var param5   : String? = "",
    var param6   : String? = "",
    var param7   : String? = "",
    var param8   : String? = "",
    var param9   : String? = "",
    var param11  : String? = ""
)
