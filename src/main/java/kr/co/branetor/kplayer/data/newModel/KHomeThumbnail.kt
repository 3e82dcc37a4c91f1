/*
 * Maps a JSON thumbnail object's "ratio" and "value" keys, and a missing "value" becomes an empty
 * string.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KHomeThumbnail(

    @SerialName("ratio")
    var ratio: String?,

    @SerialName("value")
    var value: String? = "",
)
