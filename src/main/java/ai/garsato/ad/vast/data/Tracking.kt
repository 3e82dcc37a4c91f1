/*
 * Pairs an event string with its content; either may be null.
 */
package ai.garsato.ad.vast.data

import androidx.annotation.Keep

@Keep
data class Tracking (
    val event: String?,
    val content : String?
)
