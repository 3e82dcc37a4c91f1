/*
 * Seven nullable string fields of metadata; times are kept as strings, not parsed numbers.
 */
package ai.garsato.ad.vast.data

import androidx.annotation.Keep

@Keep
data class VastID3MetaData (
    val mediaTime: String?,
    val startTime: String?,
    val stopTime: String?,
    val programId: String?,
    val sectionType: String?,
    val programName: String?,
    val section: String?
)
