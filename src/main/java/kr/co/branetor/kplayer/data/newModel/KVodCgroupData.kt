/*
 * Decoded container wrapping a nullable, mutable list of KVodSection entries.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

@Serializable
data class KVodCgroupData (
    var section : MutableList<KVodSection>?
)
