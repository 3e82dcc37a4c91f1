/*
 * Decodes a watch-record response: a result value plus optional data with play position and play
 * time.
 */
package kr.co.branetor.domain.model.response.personalapi

import kotlinx.serialization.Serializable

@Serializable
data class ResponseContentWatchRead(
    val result: Long? = null,
    val data: Data? = null,
) {

    /**
     * Every field defaults to null, so missing JSON keys still decode.
     */
    @Serializable
    data class Data(
        // 시청 위치
        val play_position: Long? = null,

        // 콘텐츠 재생 시간
        val play_time: Long? = null,
    )
}
