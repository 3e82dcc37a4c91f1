/*
 * Kotlinx-serializable record that maps snake_case JSON keys such as group_title and start_index
 * onto nullable properties.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to an empty string or zero, while an
 * explicit JSON null still yields null.
 */
@Serializable
data class KHomeGroup(
    @SerialName("end_time") var endTime: String? = "",
    @SerialName("group_item_count") var groupItemCount: Int? = 0,
    @SerialName("group_title") var groupTitle: String? = "",
    @SerialName("start_index") var startIndex: Int? = 0,
    @SerialName("start_time") var startTime: String? = "",
)
