/*
 * Wraps a mutable, nullable list of Tracking entries under one holder.
 */
package ai.garsato.ad.vast.data

import androidx.annotation.Keep

@Keep
data class TrackingEvents (
    val tracking : MutableList<Tracking>?
)
