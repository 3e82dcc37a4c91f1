/*
 * Wraps one nullable content string, compared by value as a data class.
 */
package ai.garsato.ad.vast.data

data class ClickTracking(
    val content: String?
)
