/*
 * Holds four nullable String settings and one nullable Int count as one value.
 */
package ai.garsato.ad.vast.data

data class PreRollCfg(
    val preRollUrl: String?,
    val preRollLiveUrl: String?,
    val preRollVodUrl: String?,
    val preRollNVodUrl: String?,
    val preRollSlotsCnt: Int?
)
