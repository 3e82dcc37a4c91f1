package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Ad-control answer for one ad type: whether the Android app may show it ("Y"/"N").
 * An empty instance (no answer) leaves the flag null.
 */
@Serializable
data class AdControlEntity(
    @SerialName("android_use_yn") var androidUseYn: String? = null
)
