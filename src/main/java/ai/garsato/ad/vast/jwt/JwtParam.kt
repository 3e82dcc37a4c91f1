package ai.garsato.ad.vast.jwt

/**
 * JWT 파라미터
 *
 * @property adtype [광고형태]
 * @property age [사용자 나이대]
 * @property broaddate [편성일자]
 * @property category [방송번호]
 * @property channelid [채널 아이디]
 * @property channelCode [채널코드]
 * @property clipid [클립 아이디]
 * @property contentType [컨텐츠타입]
 * @property cpid [CP/PP 아이디]
 * @property customkeyword [광고 키워드 정보]
 * @property gender [성별]
 * @property ip [IP]
 * @property isonair [온에어여부]
 * @property ispay [유료여부]
 * @property media [MEDIAINFO]
 * @property os [OS정보]
 * @property platform [플랫폼]
 * @property playdate [최초상영일]
 * @property playertype [PLAYERTYPE]
 * @property playtime [최초상영시간]
 * @property programid [다시보기 프로그램 아이디]
 * @property section [상영구분]
 * @property sectiontype [상영구분 체계]
 * @property site [사이트 구분]
 * @property slots [광고할당정보]
 * @property tid [고유ID]
 * @property trackpoint [트랙포인트]
 * @property uuid [UUID]
 * @property version [VST VER]
 * @property vodtype [VOD 식별자]
 */
data class JwtParam(
    var adtype : String?,
    var age : String?,
    var broaddate : String?,
    var category : String?,
    var channelid : String?,
    var channelCode : String?,
    var clipid : String?,
    var contentType : String?,
    var cpid : String?,
    var customkeyword : String?,
    var gender : String?,
    var ip : String?,
    var isonair : String?,
    var ispay : String?,
    var media : String? = "SMR_MEMBERS",
    var os : String?,
    var platform : String? = "MOBILEAPP",
    var playdate : String?,
    var playertype : String? = "ANDROID",
    var playtime : String?,
    var programid : String?,
    var section : String?,
    var sectiontype : String?,
    var site : String?,
    var slots : String?,
    var tid : String?,
    var trackpoint : String?,
    var uuid : String?,
    var version : String? = "2.5",
    var vodtype : String?
)
