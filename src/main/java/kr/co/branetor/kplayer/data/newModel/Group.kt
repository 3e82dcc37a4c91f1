/*
 * Maps JSON group_title and start_index; an absent title becomes empty, an absent index null.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Group(
        @SerialName("group_title") val groupTitle: String? = "",
        @SerialName("start_index") val startIndex : Long? = null
)
