/*
 * Holds one media entry's nullable duration, serialized under the key duration.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

@Serializable
data class KHomeFavoriteContentsDetailMedia(
    var duration: Int?
)
