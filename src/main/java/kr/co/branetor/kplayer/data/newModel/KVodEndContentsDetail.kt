package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * VOD 종료 콘텐츠 상세 데이터
 */
@Serializable
data class KVodEndContentsDetail(
    @SerialName("program_edate")
    var programEdate: String?,                  // 프로그램 편성 종료일
    var title: String?,                         // 프로그램 이름
    @SerialName("program_code")
    var programCode: String?,                   // 프로그램 코드
    @SerialName("image_w")
    var imageW: String?,                        // 이미지
    @SerialName("program_sdate")
    var programSdate: String?,                  // 프로그램 편성 시작일
)
