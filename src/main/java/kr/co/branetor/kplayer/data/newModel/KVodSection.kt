/*
 * Serializable holder pairing a nullable list of KVodData with nullable KVodInfo.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

@Serializable
data class KVodSection (
    var data: List<KVodData>?,
    var info: KVodInfo?
)
