/*
 * Holds one nullable ClickTracking value, not a list as TrackingEvents does.
 */
package ai.garsato.ad.vast.data

import androidx.annotation.Keep

@Keep
data class VideoClicks(
    val clickTracking: ClickTracking?
)
