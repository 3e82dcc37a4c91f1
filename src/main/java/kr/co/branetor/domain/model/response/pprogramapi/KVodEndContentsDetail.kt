package kr.co.branetor.domain.model.response.pprogramapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * VOD 종료 콘텐츠 항목
 * Serializable 객체
 *
 * @property targetUrl    대상 URL
 * @property description  상세 설명
 * @property source       출처
 * @property title        제목
 * @property rdatetime    예정 일시
 * @property stype        서비스 유형
 * @property sname        서비스 명
 * @property imageW       이미지 너비
 * @property imageH       이미지 높이
 * @property imageO       이미지 원본 크기
 * @property imageS       이미지 작은 크기
 */
@Serializable
data class KVodEndContentsDetail(
    @SerialName("external_url_yn")              var externalUrlYn: String?,                             // 외부 URL 여부
    @SerialName("target_url")                   var targetUrl: String?,                                 // 외부 URL
    @SerialName("kong_app_url_ios")             var kongAppUrlIos: String?,                             // KONG URL IOS
    @SerialName("program_edate")                var programEdate: String?,                              // 프로그램 방송 종료 일자
    @SerialName("description")                  var description: String?,                               // 설명
    @SerialName("source")                       var source: String?,                                    // 출처
    @SerialName("section_code_name")            var sectionCodeName: String?,                           // 섹션구분명
    @SerialName("title")                        var title: String?,                                     // 제목
    @SerialName("program_day_of_week")          var programDayOfWeek: String?,                          // 프로그램 방송 요일
    @SerialName("rdatetime")                    var rdatetime: String?,                                 // 예정일시 (기준 시간)
    @SerialName("program_code")                 var programCode: String?,                               // 프로그램 코드
    @SerialName("program_stime")                var programStime: String?,                              // 프로그램 방송 시작 시간
    @SerialName("official_sns_twitter")         var officialSnsTwitter: String?,                        // 공식 트위터 주소
    @SerialName("program_actor")                var programActor: String?,                              // 배우
    @SerialName("stype")                        var stype: String?,                                     // 서비스 유형
    @SerialName("image_w")                      var imageW: String?,                                    // 이미지 W
    @SerialName("official_sns_kakaotalk")       var officialSnsKakaotalk: String?,                      // 공식 카카오톡 주소
    @SerialName("program_writer")               var programWriter: String?,                             // 프로그램 작가
    @SerialName("official_sns_naver")           var officialSnsNaver: String?,                          // 네이버 카페
    @SerialName("program_etime")                var programEtime: String?,                              // 프로그램 방송 종료 시간
    @SerialName("program_ch")                   var programCh: String?,                                 // 프로그램 채널 정보
    @SerialName("image_h")                      var imageH: String?,                                    // 이미지 H
    @SerialName("program_sdate")                var programSdate: String?,                              // 프로그램 방송 시작 일자
    @SerialName("official_sns_youtube")         var officialSnsYoutube: String?,                        // 공식 유투브 페이지
    @SerialName("official_sns_facebook")        var officialSnsFacebook: String?,                       // 공식 페이스북 주소
    @SerialName("sname")                        var sname: String?,                                     // 서비스 명
    @SerialName("kong_app_url_android")         var kongAppUrlAndroid: String?,                         // KONG URL ANDROID
    @SerialName("site_id")                      var siteId: String?,                                    // 사이트 ID
    @SerialName("image_s")                      var imageS: String?,                                    // 이미지 S
    @SerialName("program_title")                var programTitle: String?,                              // 프로그램 제목
    @SerialName("official_sns_instagram")       var officialSnsInstagram: String?,                      // 공식 인스타그램 주소
    @SerialName("program_duration_minute")      var programDurationMinute: String?,                     // 프로그램 방송 시간(분 단위)
    @SerialName("program_staff")                var programStaff: String?,                              // 프로그램 연출
    @SerialName("section_sub_code_name")        var sectionSubCodeName: String?,                        // 세부분류명
    @SerialName("view_count")                   var viewCount: String?,                                 // 조회수
    @SerialName("image_o")                      var imageO: String?,                                    // 이미지 O
    @SerialName("official_sns_kakaostory")      var officialSnsKakaostory: String?                      // 공식 카카오 스토리
)
