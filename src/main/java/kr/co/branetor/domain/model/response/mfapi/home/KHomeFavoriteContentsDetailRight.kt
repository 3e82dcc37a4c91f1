/*
 * Holds the six use_* string flags of a media item's rights, decoded by kotlinx.serialization from
 * snake_case keys.
 */
package kr.co.branetor.domain.model.response.mfapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every flag has a default, so the no-argument constructor that the media class calls works, and
 * absent keys decode to defaults.
 */
@Serializable
data class KHomeFavoriteContentsDetailRight(
    @SerialName("use_ext")
    var useExt: String? = "",
    @SerialName("use_global")
    var useGlobal: String? = "",
    @SerialName("use_local")
    var useLocal: String? = "",
    @SerialName("use_ma")
    var useMa: String? = "",
    @SerialName("use_mw")
    var useMw: String? = "",
    @SerialName("use_pc")
    var usePc: String? = ""
)
