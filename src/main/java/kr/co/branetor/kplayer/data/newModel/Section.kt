/*
 * Decodes optional data and info entries, each becoming null when its key is absent.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

@Serializable
data class Section(
    val data: List<Data>? = null,
    val info: Info? = null,
)
