/*
 * Serializable record that maps snake_case keys such as program_id and main_story onto nullable
 * properties, and nests a list of media entries that each carry a duration.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KHomeFavoriteVodContentsDetail(
    @SerialName("image_w") var imageW: String?,
    @SerialName("main_story") var mainStory: String?,
    @SerialName("media_list") var KHomeFavoriteContentsDetailMediaList: List<KHomeFavoriteContentsDetailMedia?>?,
    @SerialName("program_code") var programCode: String?,
    @SerialName("program_id") var programId: String?,
    @SerialName("program_planned_date") var programPlannedDate: String?,
    @SerialName("program_subtitle") var programSubtitle: String?,
    @SerialName("program_title") var programTitle: String?,
    var title: String?
)
