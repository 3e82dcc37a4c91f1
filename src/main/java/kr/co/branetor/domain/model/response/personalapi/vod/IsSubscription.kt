package kr.co.branetor.domain.model.response.personalapi.vod

import kotlinx.serialization.Serializable

/**
 데이터 설명

 - ret: (long) 결과값
 - msg: (string) 메시지
 - list: (array) 리스트
 - content_id: (string) 콘텐츠 ID
 - sname: (string) 서비스 명
 - stype: (string) 콘텐츠 형태
 - date_created: (string) 등록일시
 - program_id: (string) 프로그램ID
 - target_url: (string) VOD 경로
 - subscription_yn: (string) 구독여부
 - id: (long) ID
 - source: (string) 출처
 - title: (string) 프로그램명
 - last_modified: (string) 수정일시
 */

@Serializable
data class IsSubscription(
    val ret: Long?=null,
    val msg: String?=null,
    val list: List<Subscription>? = null
){
    /**
     * Every field defaults to null, so a list entry missing any key still decodes. subscription_yn
     * stays a raw string, so callers must compare its value themselves rather than read a Boolean.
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
        val last_modified: String? = null
    )
}
