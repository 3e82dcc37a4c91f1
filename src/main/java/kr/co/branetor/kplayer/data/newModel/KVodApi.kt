/*
 * Holds the single nullable "url" string decoded from a JSON response.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KVodApi(
    @SerialName("url")
    var url: String?,
)
