/*
 * Pairs nullable VideoClicks and TrackingEvents, and either one may be absent.
 */
package ai.garsato.ad.vast.data

data class Linear(
    val videoClicks: VideoClicks?,
    val trackingEvents: TrackingEvents?
)
