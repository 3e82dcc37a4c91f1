/*
 * Holds at most one nullable Extension rather than a collection of them.
 */
package ai.garsato.ad.vast.data

data class Extensions(
    val extension: Extension?
)
