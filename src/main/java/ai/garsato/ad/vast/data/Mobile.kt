/*
 * Wraps a single nullable KPlayer, so the value may be absent.
 */
package ai.garsato.ad.vast.data

data class Mobile(
	val kplayer : KPlayer?
)
