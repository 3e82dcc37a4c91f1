package kr.co.branetor.kplayer.hotclip;

/**
 * 핫클립 Constant
 *
 */
public interface HotClipConst {

    /**
     * 핫클립 타이틀
     */
    public static final String HOT_CLIP_TITLE = "HOT_CLIP_TITLE";

    /**
     * 핫클립 백정보
     */
    public static final String HOT_CLIP_BACK = "HOT_CLIP_BACK";

    /**
     * 핫클립 프로그램 코드
     */
    public static final String HOT_CLIP_PROGRAM_CODE = "HOT_CLIP_PROGRAM_CODE";

    /**
     * 핫클립 T코드
     */
    public static final String HOT_CLIP_T_CODE = "HOT_CLIP_T_CODE";
}
