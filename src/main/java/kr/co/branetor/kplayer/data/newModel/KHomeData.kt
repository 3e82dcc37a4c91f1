/*
 * Serializable home data of groups, items and item count; a missing group key decodes as an empty
 * list.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KHomeData(
    var group: List<KHomeGroup>? = emptyList(),
    var item: List<KHomeItemX>?,
    @SerialName("item_count")
    var itemCount: Int?,
)
