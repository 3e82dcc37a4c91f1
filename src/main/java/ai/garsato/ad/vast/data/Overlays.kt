/*
 * Groups three nullable Strings with one nullable Overlay; any of them may be absent.
 */
package ai.garsato.ad.vast.data

data class Overlays(
	val basementURL : String?,
	val basementPage : String?,
	val pagePosDelim : String?,
	val overlay : Overlay?
)
