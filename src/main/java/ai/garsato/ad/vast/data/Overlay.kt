/*
 * Holds three nullable Int values and nullable String content as one immutable value.
 */
package ai.garsato.ad.vast.data

data class Overlay(
	val whenOverlayShown : Int?,
	val whenXButtonAvail : Int?,
	val whenDestroy : Int?,
	val content : String?
)
