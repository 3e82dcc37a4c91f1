package kr.co.branetor.domain.model.response.mfapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// 조회수 응답 데이터
@Serializable
data class KVodViewCount(
    @SerialName("service_type") var serviceType: String?, // 서비스 타입
    @SerialName("meta_type") var metaType: String?, // 메타 타입
    @SerialName("meta_id") var metaId: String?, // 메타 아이디
    @SerialName("total_count") var totalCount: String? // 조회수
)
