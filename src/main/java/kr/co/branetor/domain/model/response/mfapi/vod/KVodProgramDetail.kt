package kr.co.branetor.domain.model.response.mfapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KVodProgramDetail(
    @SerialName(value = "program_code")                 var programCode: String?,             /* 프로그램 고유코드와 1:N 관계의 마스터 프로그램 코드 */
    @SerialName(value = "master_program_code")          val masterProgramCode: String?,     /* 프로그램 대표코드 ->  프로그램 별 1:1*/
    @SerialName(value = "master_program_yn")            var masterProgramYn: String?,       /* 마스터 프로그램 여부 */
    @SerialName(value = "pgm_program_master_yn")        var pgmProgramMasterYn: String?,    /* 프로그램 차원의 마스터 Flag */
    @SerialName(value = "title") val title: String?,

    @SerialName(value = "program_title")                var programTitle: String?,          /* 프로그램 명 */
    @SerialName(value = "program_intention")            var programIntention: String?,      /* 프로그램 의도 */
    @SerialName(value = "program_intention_short")      var programIntentionShort: String?,  /* 프로그램 의도 스크립트 */
    @SerialName(value = "program_start_date")           var programStartDate: String?,      /* 프로그램 시작 날짜 */
    @SerialName(value = "program_start_time")           var programStartTime: String?,      /* 프로그램 시작 시간 */
    @SerialName(value = "program_end_date")             var programEndDate: String?,        /* 프로그램 종료 날짜 */
    @SerialName(value = "program_end_time")             var programEndTime: String?,        /* 프로그램 종료 시간 */
    @SerialName(value = "onair_day_code")               var onairDayCode: String?,          /* 요일 코드 */
    @SerialName(value = "media_code")                   var mediaCode: String?,             /* 미디어 코드 */
    @SerialName(value = "local_station_code")           var localStationCode: String?,      /* 방송국 코드 */
    @SerialName(value = "local_station_code_name")      var localStationCodeName: String?,  /* 방송국 코드 이름 */
    @SerialName(value = "channel_code")                 var channelCode: String?,           /* 채널 코드 */
    @SerialName(value = "channel_code_name")            var chaneelCodeName: String?,       /* 채널 코드 이름 */
    @SerialName(value = "section_code")                 var sectionCode: String?,           /* 섹션 코드 */
    @SerialName(value = "section_code_name")            var sectionCodeName: String?,       /* 섹션 코드 이름 */
    @SerialName(value = "section_sub_code")             var sectionSubCode: String?,        /* 섹션 서브 코드 */
    @SerialName(value = "program_genre_code")           var programGenreCode: String?,      /* 장르 코드 */
    @SerialName(value = "deliberation_grade_code")      var deliberationGradeCode: String?, /* 시청 등급 코드 */
    @SerialName(value = "broadcast_complete_yn")        var broadcastCompleteYn: String?,   /* 방영 종료 여부 */

    @SerialName(value = "group_code") var groupCode: List<String>?,                         /* 프로그램 분류 코드 */

    var source: String?, // Content source
    var sname: String?, // Content source
    var stype: String?, // Content type

    @SerialName(value = "program_duration_minute")      var programDurationMinute: String?, /* 프로그램 재생 시간 */
    @SerialName(value = "homepage_url")                 var homepageUrl: String?,           /* 홈페이지 주소 */
    @SerialName(value = "actors")                       var actors : String?,               /* 출연자 */
    @SerialName(value = "staff")                        var staff : String?,                /* 스태프 */
    @SerialName(value = "writer")                       var writer : String?,               /* 작가 */
    @SerialName(value = "domestic_live_right_yn")       var domesticLiveRightYn: String?,   /* 실시간 여부 */
    @SerialName(value = "domestic_vaod_right_yn")       var domesticVaodRightYn: String?,   /* VOD 여부 */
    @SerialName(value = "foreign_live_right_yn")        var foreignLiveRightYn: String?,    /* 해외 실시간 여부 */
    @SerialName(value = "foreign_vaod_right_yn")        var foreignVaodRightYn: String?,    /* 해외 VOD 여부 */
    @SerialName(value = "series_yn")                    var seriesYn: String?,              /* 시리즈 여부 */
    @SerialName(value = "special_yn")                   var specialYn: String?,             /* 스페셜 여부 */
    @SerialName(value = "parent_code")                  var parentCode: String?,            /* 부모 코드 */
    @SerialName(value = "radio_replay_date")            var radioReplayDate: Int?,          /* 다시듣기 기간 */
    @SerialName(value = "comment_bbs_id")               var commentBbsId: String?,          /* comment bbs id */
    @SerialName(value = "official_sns_instagram")       var officialSnsInstagram: String?,
    @SerialName(value = "official_sns_facebook")        var officialSnsFacebook: String?,
    @SerialName(value = "official_sns_twitter")         var officialSnsTwitter: String?,
    @SerialName(value = "image_list")                   var imageList: KVodImageListSimpleMode?,           /* 이미지 목록 */
    @SerialName(value = "created_dt")                   var createdDt: String?,             /* 컨텐츠 생성 날짜 */
    @SerialName(value = "changed_dt")                   var changedDt: String?,             /* 컨텐츠 변경 날짜 */
    @SerialName(value = "episode_total_number")         var episodeTotalNumber: String?,     /* 전체 회차 */
    var dict: KVodDict = KVodDict()
)
