/*
 * Wraps one nullable Linear, so a Creative may carry no Linear at all.
 */
package ai.garsato.ad.vast.data

data class Creative(
    val linear: Linear?
)
