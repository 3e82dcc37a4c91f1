/*
 * Decodes an IP-check reply: ret text plus a domestic flag, false unless set.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IpCheck(
    @SerialName("ret")
    val ret: String = "",
    @SerialName("Domestic")
    val domestic: Boolean = false
)
