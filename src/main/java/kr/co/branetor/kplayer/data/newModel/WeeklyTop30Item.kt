/*
 * Models one entry of a weekly top-30 list for kotlinx.serialization; snake_case JSON keys map
 * through SerialName, and absent keys take the defaults.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WeeklyTop30Item(
    @SerialName("program_code")
        var programCode: String? = "",
        var title: String? = "",
        @SerialName("image_list")
        var imageList: ImageList? = ImageList(),
        var weeklyRank: Int = 0,
        var rankComp: Int = 0
)
