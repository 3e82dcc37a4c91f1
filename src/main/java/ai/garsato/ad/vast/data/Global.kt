/*
 * Groups five nullable settings: three integers, one double and one string.
 */
package ai.garsato.ad.vast.data

data class Global(
    val adOn: Int?,
    val delayLimit: Double?,
    val wrapperNestedCallLimit: Int?,
    val liveChannelADUnAvail: String?,
    val extPlayerOn: Int?
)
