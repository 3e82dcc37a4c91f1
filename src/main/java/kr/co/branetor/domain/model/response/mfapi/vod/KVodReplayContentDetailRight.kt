/*
 * Serializable holder for replay VOD detail use flags, each a nullable string.
 */
package kr.co.branetor.domain.model.response.mfapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only use_global has a default, "N", used when its key is absent from the input.
 */
@Serializable
@SerialName("right")
data class KVodReplayContentDetailRight(
    var use_ext: String?,
    var use_global: String? = "N",
    var use_local: String?,
    var use_ma: String?,
    var use_mw: String?,
    var use_pc: String?
)
