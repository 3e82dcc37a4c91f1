package kr.co.branetor.domain.model.response.mfapi.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 인기 VOD 조회
 */
@Serializable
data class KHomeFavoriteVodContentsDetail (
    /**
     * 출연자 배우들
     */
    @SerialName("actors")
    var actors: String?,

    /**
     * 별점 평균
     */
    @SerialName("avg_rating")
    var avgRating: Double?,

    /**
     * 백워드
     */
    @SerialName("backward_id")
    var backwardId: String?,


    /**
     * 방송 완료 여부
     */
    @SerialName("broadcast_complete_yn")
    var broadcastCompleteYn: String?,

    /**
     * 업데이트 일자
     */
    @SerialName("changed_dt")
    var changedDt: String?,

    /**
     * 방송 채널 코드
     */
    @SerialName("channel_code")
    var channelCode: String?,

    /**
     * 방송 채널 명
     */
    @SerialName("channel_code_name")
    var channelCodeName: String?,

    /**
     * 타입
     */
    @SerialName("content_type")
    var contentType: String?,

    /**
     * 컨텐츠 아이디
     */
    @SerialName("contents_id")
    var contentsId: String?,


    /**
     * 커버이미지
     */
    @SerialName("cover_image")
    var coverImage: String?,


    /**
     * 심의 등급 코드
     */
    @SerialName("deliberation_grade_code")
    var deliberationGradeCode: String?,

    /**
     * 해설보기 여부
     */
    @SerialName("descriptive_video_service_yn")
    var descriptiveVideoServiceYn: String?,


    /**
     * 국내 방송영상 권리 여부
     */
    @SerialName("domestic_v_a_right_yn")
    var domesticVARightYn: String?,

    /**
     * EPG 컨텐츠
     */
    @SerialName("epg_contents")
    var epgContents: String?,

    /**
     * 제품 본질적 분류
     */
    @SerialName("essence_type2")
    var essenceType2: String?,

    /**
     * 국외 방송영상 권리 여부
     */
    @SerialName("foreign_v_a_right_yn")
    var foreignVARightYn: String?,

    /**
     * 포워드 아이디
     */
    @SerialName("forward_id")
    var forwardId: String?,


    /**
     * 그룹 코드
     */
    @SerialName("group_code")
    var groupCode: List<String>?,

    /**
     * H 이미지
     */
    @SerialName("image_h")
    var imageH: String?,

    /**
     * 이미지 리스트
     */
    @SerialName("image_list")
    var imageList: List<String>?,

    /**
     * 원본 이미지
     */
    @SerialName("image_o")
    var imageO: String?,

    /**
     * S 이미지
     */
    @SerialName("image_s")
    var imageS: String?,

    /**
     * W 이미지
     */
    @SerialName("image_w")
    var imageW: String?,


    /**
     * 좋아요 한 수
     */
    @SerialName("like_count")
    var likeCount: Int?,


    /**
     * 지역 코드
     */
    @SerialName("local_station_code")
    var localStationCode: String?,


    /**
     * 지역 명
     */
    @SerialName("local_station_code_name")
    var localStationCodeName: String?,


    /**
     * 상세설명
     */
    @SerialName("main_story")
    var mainStory: String?,


    /**
     * 상세설명 short
     */
    @SerialName("main_story_short")
    var mainStoryShort: String?,

    /**
     * 미디어 유형 코드
     */
    @SerialName("media_code")
    var mediaCode: String?,


    /**
     * 미디어 리스트
     */
    @SerialName("media_list")
    var KHomeFavoriteContentsDetailMediaList: List<KHomeFavoriteContentsDetailMedia>?,


    /**
     * 온에어 데이
     */
    @SerialName("onair_day_code")
    var onairDayCode: String?,

    /**
     * 부모
     */
    @SerialName("parent_code")
    var parentCode: String?,

    /**
     * 부분
     */
    @SerialName("part_number")
    var partNumber: Int?,


    /**
     * 프로그램 코드
     */
    @SerialName("program_code")
    var programCode: String?,


    /**
     * 프로그램 HomeUrl
     */
    @SerialName("program_homeurl")
    var programHomeurl: String?,


    /**
     * 프로그램 아이디
     */
    @SerialName("program_id")
    var programId: String?,

    @SerialName("program_planned_date")
    var programPlannedDate: String?,


    /**
     * 방송 시간
     */
    @SerialName("program_planned_datetime")
    var programPlannedDatetime: String?,


    /**
     * 프로그램 분
     */
    @SerialName("program_planned_minute")
    var programPlannedMinute: Int?,


    /**
     * 프로그램 방송 시작 시간
     */
    @SerialName("program_planned_start_time")
    var programPlannedStartTime: String?,

    @SerialName("program_sequence_number")
    var programSequenceNumber: String?,


    /**
     * 프로그램 부제
     */
    @SerialName("program_subtitle")
    var programSubtitle: String?,

    /**
     * 프로그램 제목
     */
    @SerialName("program_title")
    var programTitle: String?,


    /**
     * 프로그램 테이블 제목
     */
    @SerialName("programming_table_title")
    var programmingTableTitle: String?,

    /**
     * 정기 여부
     */
    @SerialName("regular_yn")
    var regularYn: String?,


    /**
     * 재방송 분류
     */
    @SerialName("rerun_classification")
    var rerunClassification: String?,


    /**
     * 재방송 코드
     */
    @SerialName("rerun_code")
    var rerunCode: String?,


    /**
     * 보상 아이디
     */
    @SerialName("reward_id")
    var rewardId: String?,

    /**
     * 섹션 코드
     */
    @SerialName("section_code")
    var sectionCode: String?,

    /**
     * 섹션 코드명
     */
    @SerialName("section_code_name")
    var sectionCodeName: String?,


    /**
     * 섹션 서브
     */
    @SerialName("section_sub_code")
    var sectionSubCode: String?,


    /**
     * 세그먼트 아이디
     */
    @SerialName("segment_id")
    var segmentId: String?,


    /**
     * 서비스 카테고리 코드
     */
    @SerialName("service_category_code")
    var serviceCategoryCode: String?,

    /**
     * 서비스 카테고리 그룹 코드
     */
    @SerialName("service_category_group_code")
    var serviceCategoryGroupCode: String?,

    /**
     * 서비스 카테고리 그룹명
     */
    @SerialName("service_category_group_name")
    var serviceCategoryGroupName: String?,


    /**
     * 서비스 카테고리 명
     */
    @SerialName("service_category_name")
    var serviceCategoryName: String?,


    /**
     * 서비스 url
     */
    @SerialName("target_url")
    var targetUrl: String?,


    /**
     * title
     */
    @SerialName("title")
    var title: String?,


    /**
     * 시청수
     */
    @SerialName("view_count")
    var viewCount: Int?,


)
