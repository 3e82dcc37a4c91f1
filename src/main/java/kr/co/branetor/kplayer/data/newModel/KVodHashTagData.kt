package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

/**
 * Hash Tag 데이터
 */
@Serializable
data class KVodHashTagData(
    var hashtag: String?
)
