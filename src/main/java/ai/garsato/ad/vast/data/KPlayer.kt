/*
 * Aggregates six nullable sections, so Kotlin requires callers to null-check each before use.
 */
package ai.garsato.ad.vast.data

data class KPlayer(
    val global: Global?,
    val preRolls: PreRolls?,
    val smrs: SMRs?,
    val overlays: Overlays?,
    val preRollCfg: PreRollCfg?,
    val liveMidRollCfg: LiveMidRollCfg?
)
