/*
 * Serializable model pairing the group_count value with a mutable list of KVodItemX items;
 * groupCount falls back to 0 when the key is absent.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KVodData(
    @SerialName("group_count")
    var groupCount: Int? = 0,
    @SerialName("item")
    var item: MutableList<KVodItemX>?,
)
