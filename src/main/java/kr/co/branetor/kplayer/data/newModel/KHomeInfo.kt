/*
 * Kotlinx-serializable keyword with its sort_order; with no defaults, both JSON keys are required,
 * though either value may be null.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KHomeInfo(
    var keyword: String?,
    @SerialName("sort_order") var sortOrder: Int?,
)
