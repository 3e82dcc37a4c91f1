package kr.co.branetor.kplayer.hotclip;

import java.util.HashMap;

/**
 * 핫클립 개별 정보
 *
 */
public final class HotClipUtils {

    /**
     * 핫클립 Constant
     */
    public static final String RESULT_OK = "200";

    /**
     * 실시간
     */
    public static final String API_HOT_CLIP_REAL = "list_of_realtime";
    /**
     * 어제 방송분
     */
    public static final String API_HOT_CLIP_YESTERDAY = "list_of_realtime";
    /**
     * 방송Best
     */
    public static final String API_HOT_CLIP_BSET = "playbest_list";
    /**
     * 테마별 핫클립
     */
    public static final String API_HOT_CLIP_THEME = "list_of_theme";
    /**
     * 테마별 핫클립 클립 수 체크
     */
    public static final String API_HOT_CLIP_THEME_CODE = "code_theme_list";
    /**
     * 에이전트 등록...
     */
    public static final String API_HOT_CLIP_AUTH = "cdn_play_crtf";
    /**
     * 좋아요 및 중복방지 처리
     */
    public static final String API_HOT_CLIP_LIKE = "add_like_count";
    /**
     * 핫클립 프로그램
     */
    public static final String API_HOT_CLIP_PROGRAM = "program_list";
    /**
     * 프로그램별 핫클립
     */
    public static final String API_HOT_CLIP_PROGRAM_LIST = "list_of_program";
    /**
     * 핫클립 전체
     */
    public static final String API_HOT_CLIP_ALL = "mobile_main_list";
    /**
     * 핫클립 장르 리스트
     */
    public static final String API_HOT_CLIP_GENRE_LIST = "list_of_genre";
    /**
     * 전체클립 체크
     */
    public static final String API_HOT_CLIP_PROGRAM_COUNT_CHECK = "shotclip_cnt_of_program";

    /**
     * 방송국 테마 핫클립 코드
     */
    public static final String PRODUCER_THEME_CODE = "11";
    /**
     * YETTIE 테마 핫클립 코드
     */
    public static final String YETTIE_THEME_CODE = "10";
    /**
     * MARMALADE 테마 핫클립 코드
     */
    public static final String MARMALADE_THEME_CODE = "12";
    /**
     * 핫클립 코드 전체
     */
    public static final String HOT_CLIP_PROGRAM_LIST_REGIST_PARAMS = "regist";
    /**
     * 핫클립 코드 방송사 BEST
     */
    public static final String HOT_CLIP_PROGRAM_LIST_BEST_PARAMS = "best";
    /**
     * 핫클립 T CODE, 방송사 Best Hot Clip
     */
	public static final String TCODE_HOT_CLIP_BEST = "1001";
    /**
     * 핫클립 테마
     */
    public static String currentThemeCode;
    /**
     * 핫클립 T CODE, 실시간
     */
	public static final String TCODE_HOT_CLIP_REAL = "1002";
    /**
     * 핫클립 T CODE, 어제
     */
	public static final String TCODE_HOT_CLIP_YESTERDAY = "1003";
    /**
     * 핫클립 T CODE
     */
    public static String tCode;
    /**
     * 핫클립 분류
     */
    public static CLIP_TYPE clipType;
    /**
     * These maps start empty and are filled only by code outside this class.
     */
    public static final HashMap<String, String> titleMap = new HashMap<String, String>();
    public static final HashMap<CLIP_TYPE, String> apiMap = new HashMap<HotClipUtils.CLIP_TYPE, String>();
    public static final HashMap<CLIP_TYPE, String> typeMap = new HashMap<HotClipUtils.CLIP_TYPE, String>();


    /**
     * Used as keys of apiMap and typeMap.
     */
    public enum CLIP_TYPE {
        BSET,REAL,YESTERDAY,THEMA,ALL
    }

    public static enum PLAY_TYPE {
        THEMA, PROGRAM
    }

    /**
     * API 정보 반환
     * @param clip_type {@link CLIP_TYPE}
     * @return String
     */
    public static String getClipApi(CLIP_TYPE clip_type) {
        // Returns null for any clip type that has no entry in apiMap yet.
        return apiMap.get(clip_type);
    }

}
