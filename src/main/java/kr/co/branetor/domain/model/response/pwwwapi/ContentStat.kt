package kr.co.branetor.domain.model.response.pwwwapi

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the response decode as null instead of
 * failing.
 */
@Serializable
data class ContentStat(
    val ret: Long? = null,
    val msg: String? = null,
    val result: Result? = null,

    ) {
    /**
     * Absent counts stay null rather than zero, so callers must choose their own fallback.
     */
    @Serializable
    data class Result(
        val scrap_yn: String? = null,           // Y or N
        val like_count: Long? = null,           // 좋아요 개수
        val subscription_count: Long? = null,   // 구독(팔로우) 개수
        val later_yn: String? = null,           // Y or N
        val subscription_yn: String? = null,    // Y or N
        val like_yn: String? = null,            // Y or N
        val scrap_count: Long? = null,          // 스크랩 개수
        val later_count: Long? = null           // 나중에보기 개수
    )
}
