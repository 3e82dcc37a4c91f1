/*
 * Decodes the JSON items array into KVodNonBroadCastItems, where both the list and each of its
 * elements may be null.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KVodNonBroadCastModel(
    @SerialName("items")
    var KVodNonBroadCastItems: List<KVodNonBroadcastItemX?>?
)
