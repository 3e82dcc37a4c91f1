/*
 * Wraps a decoded list of KHomeSection entries, which may be null.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

@Serializable
data class KHomeCgroupData(
    var section: List<KHomeSection>?
) {}
