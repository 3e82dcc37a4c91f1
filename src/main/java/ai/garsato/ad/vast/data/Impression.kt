/*
 * Wraps one nullable content string, compared by value as a data class.
 */
package ai.garsato.ad.vast.data

data class Impression(
    val content: String?
)
