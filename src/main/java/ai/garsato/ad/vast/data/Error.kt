/*
 * Wraps one nullable content string; equality and hashing compare only that string.
 */
package ai.garsato.ad.vast.data

data class Error(
    val content: String?
)
