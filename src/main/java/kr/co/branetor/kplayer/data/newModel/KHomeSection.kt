/*
 * A serializable pairing of a nullable KHomeData list with nullable KHomeInfo.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

@Serializable
data class KHomeSection(
    var data: List<KHomeData>?,
    var info: KHomeInfo?
)
