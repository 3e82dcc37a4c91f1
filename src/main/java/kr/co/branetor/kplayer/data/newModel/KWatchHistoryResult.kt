/*
 * Serializable result wrapper carrying one nullable string, which defaults to empty when absent.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

@Serializable
data class KWatchHistoryResult (
    val data : String? = "",
)
