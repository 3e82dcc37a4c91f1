/*
 * Holds nine settings as one immutable data class value, with structural equality and copy; every
 * field is nullable, so callers must handle missing entries.
 */
package ai.garsato.ad.vast.data

data class LiveMidRollCfg(
    val prgScheduleUrl: String?,
    val liveMidRollUrl: String?,
    val liveNVodMidRollUrl: String?,
    val liveMidRollFirstSlotsCnt: Int?,
    val liveMidRollAddSlotsCnt: Int?,
    val liveMidRollNotPlayMinMillis: Int?,
    val liveMidRollOnOff: String?,
    val requestAdMaxSec: Int?,
    val requestAdMinSec: Int?
)
