package kr.co.branetor.domain.model.response.mfapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// 커스텀자막 언어별 language, url
@Serializable
@SerialName("custom_caption")
data class KVodReplayCustomCaption(
    var language: String?,
    val url: String?
)
