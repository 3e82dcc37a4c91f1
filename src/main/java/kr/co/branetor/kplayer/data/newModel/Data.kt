/*
 * Payload holding an item count plus item and group lists; each field stays null when absent from
 * input.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Data(
    @SerialName("item_count")
    val itemCount: Long? = null,
    @SerialName("item")
    val item: List<Item>? = null,
    @SerialName("group")
    val group: List<Group>? = null
)
