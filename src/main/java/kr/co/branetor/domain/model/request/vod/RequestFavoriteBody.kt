/*
 * Models a favorite request whose properties map to snake_case JSON keys.
 */
package kr.co.branetor.domain.model.request.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * There are no defaults, so callers must pass all four values, even null ones.
 */
@Serializable
data class RequestFavoriteBody(
    @SerialName("meta_type")
    val metaType: String?,
    @SerialName("meta_id")
    val metaId: String?,
    @SerialName("like_yn")
    val likeYn: String?,
    @SerialName("user_seq")
    val userSeq: Int?
)
