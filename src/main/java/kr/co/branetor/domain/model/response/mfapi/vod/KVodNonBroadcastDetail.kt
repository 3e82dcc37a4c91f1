package kr.co.branetor.domain.model.response.mfapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 비방송 > 단건
 * @property programCode   프로그램 코드
 * @property programId     프로그램 ID
 * @property contentsId    콘텐츠 ID
 * @property programTitle  프로그램 이름
 * @property programPlannedDate   프로그램 방송일
 * @property localStationCode     국내
 * @property channelCode          채널
 * @property sectionCode          구분코드
 * @property likeCount            좋아요
 * @property viewCount            조회수
 * @property closedCaption        자막 여부
 * @property clipTitle            제목
 * @property clipSynopsis         설명
 * @property clipCategory         전체 분류 코드
 * @property clipType             형식 코드
 * @property clipOrder            장르 코드
 * @property clipActor            배우명
 * @property clipKeyword          키워드
 * @property clipHashtag          해시태그
 * @property clipImage            이미지
 * @property clipTargetage        관람등급
 * @property changedDt            수정 일시
 * @property playtime             플레이 타임
 * @property filesize             파일 사이즈
 * @property bitrate              비트레이트
 * @property filepath             파일 패스
 * @property playUrl              재생 URL
 * @property sectionCodeName      구분명
 * @property localStationCodeName 국내
 * @property targetUrl            TARGET URL
 * @property broadcastType        방송구분
 */
@Serializable
data class KVodNonBroadcastDetail(
    @SerialName("program_code") var programCode: String?,
    @SerialName("program_id") var programId: String?,
    @SerialName("contents_id") var contentsId: String?,
    @SerialName("program_title") var programTitle: String?,
    @SerialName("program_planned_date") var programPlannedDate: String?,
    @SerialName("local_station_code") var localStationCode: String?,
    @SerialName("channel_code") var channelCode: String?,
    @SerialName("section_code") var sectionCode: String?,
    @SerialName("like_count") var likeCount: String?,
    @SerialName("view_count") var viewCount: String?,
    @SerialName("closed_caption") var closedCaption: String?,
    @SerialName("clip_title") var clipTitle: String?,
    @SerialName("clip_synopsis") var clipSynopsis: String?,
    @SerialName("clip_category") var clipCategory: String?,
    @SerialName("clip_type") var clipType: String?,
    @SerialName("clip_order") var clipOrder: String?,
    @SerialName("clip_actor") var clipActor: String?,
    @SerialName("clip_keyword") var clipKeyword: String?,
    @SerialName("clip_hashtag") var clipHashtag: String?,
    @SerialName("clip_image") var clipImage: List<String>?,
    @SerialName("clip_targetage") var clipTargetage: String?,
    var latitude: String?,
    var longitude: String?,
    var etc1: String?,
    var etc2: String?,
    var etc3: String?,
    var isuse: String?,
    @SerialName("changed_dt") var changedDt: String?,
    var playtime: Int?,
    var filesize: String?,
    var bitrate: String?,
    var filepath: String?,
    @SerialName("play_url") var playUrl: String?,
    @SerialName("section_code_name") var sectionCodeName: String?,
    @SerialName("local_station_code_name") var localStationCodeName: String?,
    @SerialName("target_url") var targetUrl: String?,
    @SerialName("broadcast_type") var broadcastType: String?,
)
