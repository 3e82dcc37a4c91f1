/*
 * Unserialized title-and-flag pair whose title defaults to empty, not null.
 */
package kr.co.branetor.kplayer.data.newModel

data class NewsBreakCheck (
    var title: String? = "",
    val isNewsBreak: Boolean = false
)
