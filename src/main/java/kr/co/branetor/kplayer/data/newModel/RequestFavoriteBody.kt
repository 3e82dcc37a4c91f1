package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 *  즐겨찾기 SET 모델
 *  @param metaType(String) : meta type
 *  @param metaId(String) : id
 *  @param likeYn(String) : (Y|N)
 *  @param userSeq(int) : user seq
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
