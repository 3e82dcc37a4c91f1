/*
 * Serializable holder whose section list defaults to null when the input omits it.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

@Serializable
data class CgroupData(val section: List<Section>? = null)
