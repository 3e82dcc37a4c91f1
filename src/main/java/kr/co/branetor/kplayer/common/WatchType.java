package kr.co.branetor.kplayer.common;

/**
 * 재생 타입
 * ONAIR : 생방송
 * VOD : 다시보기 영상
 * CLIP : 클립 영상
 * NON_BROAD : 비방송
 */
public enum WatchType {
    ONAIR,
    VOD,
    CLIP,
    NON_BROAD,
    /**
     * Has no description in the list above, unlike the other four.
     */
    NONE,
}
