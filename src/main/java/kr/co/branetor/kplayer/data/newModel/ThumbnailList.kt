/*
 * Holds one optional value string; a missing key decodes to null.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

@Serializable
data class ThumbnailList(
    val value: String? = null,
)
