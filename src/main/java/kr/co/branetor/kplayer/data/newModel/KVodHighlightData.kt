package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 하이라이트 데이터
 */
@Serializable
data class KVodHighlightData(
    var page: Int?,                                             // 페이지 번호
    @SerialName("total_count")
    var totalCount: Int?,                                       // 전체 갯수
    @SerialName("page_count")
    var pageCount: Int?,                                        // 페이지 갯수
    var data: MutableList<KVodHighlightDetail>?                 // 하이라이트 페이지 리스트
)
