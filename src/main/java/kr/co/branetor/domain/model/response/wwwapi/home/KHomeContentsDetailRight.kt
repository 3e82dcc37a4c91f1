/*
 * Holds the rights block found under a media entry's "right" key, reading six use_ prefixed JSON
 * keys into nullable strings without converting them to booleans.
 */
package kr.co.branetor.domain.model.response.wwwapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KHomeContentsDetailRight(
    @SerialName("use_ext")
    var useExt: String?,
    @SerialName("use_global")
    var useGlobal: String?,
    @SerialName("use_local")
    var useLocal: String?,
    @SerialName("use_ma")
    var useMa: String?,
    @SerialName("use_mw")
    var useMw: String?,
    @SerialName("use_pc")
    var usePc: String?,
)
