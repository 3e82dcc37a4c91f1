/*
 * Holds at most one Creative, which may be null, rather than a list.
 */
package ai.garsato.ad.vast.data

data class Creatives(
    val creative: Creative?
)
