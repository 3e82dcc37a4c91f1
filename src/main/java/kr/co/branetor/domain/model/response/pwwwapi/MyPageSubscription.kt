/*
 * Describes a response decoded with kotlinx.serialization: a numeric result code, a message and a
 * list of subscription entries. Every field defaults to null, so keys missing from the payload
 * still decode.
 */
package kr.co.branetor.domain.model.response.pwwwapi

import kotlinx.serialization.Serializable

/**
 * PWWW API : 구독중인 프로그램 리스트
 */
@Serializable
data class MyPageSubscription(
    val ret: Long? = null,
    val msg: String? = null,
    val list: List<Subscription>? = null,
) {
    /**
     * Property names serve directly as JSON keys, so renaming one changes which key it reads.
     */
    @Serializable
    data class Subscription(
        val content_id: String? = null,
        val sname: String? = null,
        val stype: String? = null,
        val date_created: String? = null,
        val program_id: String? = null,
        val target_url: String? = null,
        val subscription_yn: String? = null,
        val id: Long? = null,
        val source: String? = null,
        val title: String? = null,
        val last_modified: String? = null,
    )
}
