/*
 * Envelope holding one PlayHistory, possibly null, under the serialized key data.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

@Serializable
data class PlayHistoryEntity(
    var data: PlayHistory?
)
