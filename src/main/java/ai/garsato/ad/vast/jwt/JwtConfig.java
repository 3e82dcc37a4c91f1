package ai.garsato.ad.vast.jwt;

/**
 * Holds only key-name constants. Each string equals its field name, so a renamed field must keep
 * its old string or the key that gets sent changes.
 */
public final class JwtConfig {
    /**
     * 호출 API 버전, ex. "1.1.1", String형
     */
    public static final String version                   = "version";

    /**
     * 플랫폼(펌웨어 포함) 정보, ex. "Windows 8.1", String형
     */
    public static final String platform                  = "platform";

    /**
     * 호출 요청하는 OS, ex. "Google Android", String형
     */
    public static final String os                        = "os";

    /**
     * 광고를 요청하는 채널 코드. ex. "BD", String형
     */
    public static final String channelid                 = "channelid";

    /**
     * 채널 리스트 페이지에서 사용자가 광고 요청한 채널
     */
    public static final String channelCode               = "channelCode";

    /**
     * 젤 광고를 요청하는 섹션. ex. "area01", String형
     */
    public static final String section                   = "section";

    /**
     * 해당 section 광고 호출 회수. ex. "1", Integer형
     */
    public static final String tid                       = "tid";

    /**
     * ip 정보. ex. "1.1.1", String형
     */
    public static final String ip                        = "ip";

    /**
     * 광고 시 요청된 cpid, ex. "123445", String형
     */
    public static final String cpid                      = "cpid";

    /**
     * ID정보(없는 경우 일반 사원번호만 있다면 사원번호값 전달), String형
     */
    public static final String uuid                      = "uuid";

    /**
     * 연령대 코드. , Integer형
     */
    public static final String age                       = "age";

    /**
     * 사용자 성별. (‘m’, ‘f’), String형
     */
    public static final String gender                    = "gender";

    /**
     * 광고 요청한 단말의 디스플레이 타입(0: monitor, 1:뉴스티커), Integer형
     */
    public static final String playertype                = "playertype";

    /**
     *
     * 방송/프로그램 카테코리(main category), ex. 개그, String형
     */
    public static final String category                  = "category";

    /**
     * 광고를 요청한 일자. ex. "yyyyMMdd", String형
     */
    public static final String playdate                  = "playdate";

    /**
     * 광고를 요청한 시간. ex. "hhmmss", String형
     */
    public static final String playtime                  = "playtime";

    /**
     * 서비스 국가. ex. KR/US/KP/JP/CN, String형
     */
    public static final String site                      = "site";

    /**
     * 광고 타입(bm/mobile/news filter/vod), String형
     */
    public static final String adtype                    = "adtype";

    /**
     * 방송 여부. (1: 방송, 2: VOD)
     */
    public static final String broaddate                 = "broaddate";

    /**
     * VIDEO/AUDIO, String형
     */
    public static final String contentType               = "contentType";

    /**
     * 클립 ID(없는 경우 RparamId(VTS mediaId)+RparamId(VTS itemId)로 전달), Integer형
     */
    public static final String clipid                    = "clipid";

    /**
     * 주요 출연자, String형
     */
    public static final String media                     = "media";

    /**
     * 무료/유료 동영상 구분, String형
     */
    public static final String ispay                     = "ispay";

    public static final String sectiontype               = "sectiontype"; // String형 "상하좌우page-top" 등...

    /**
     * The slots value is one string whose parts are joined with "|" exactly as the trailing
     * example shows; it is not a list type.
     */
    public static final String slots                     = "slots"; // String형 "2|/|20|[TERM SPLITTER]|3|/|30" 형식..

    public static final String trackpoint                = "trackpoint"; // String형 "cue|1|0|0" 형식..

    /**
     * programid and customkeyword have no documented type. As with the other keys, the string
     * equals the field name.
     */
    public static final String programid                 = "programid";

    public static final String customkeyword             = "customkeyword";

    /**
     * 방송 여부. (live:생방송)
     */
    public static final String vodtype                   = "vodtype";

    /**
     * 방송 여부(1:ON, 0: OFF), Integer형
     */
    public static final String isonair                   = "isonair";

    /**
     * This is the single shared instance; the private constructor blocks any other. All members
     * are static, so the instance carries no state.
     */
    public static final JwtConfig INSTANCE = new JwtConfig();

    private JwtConfig() {}
}
