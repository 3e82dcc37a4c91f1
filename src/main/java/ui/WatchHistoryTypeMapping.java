/*
 * Maps WatchHistoryType constants, by ordinal, to small ints that a switch can use.
 */
package ui;

import kr.co.branetor.kplayer.data.newModel.WatchHistoryType;

// 시청이력 관련된 데이터 타입매핑들
public abstract class WatchHistoryTypeMapping
{
    /**
     * START maps to 1, ING to 2, PAUSE to 3 and END to 4, and any other slot stays 0.
     */
    public static final int[] $SwitchMap$kr$co$kbs$kplayer$data$newModel$WatchHistoryType;

    static {
        int[] is = new int[WatchHistoryType.values().length];
        // NoSuchFieldError is caught for each constant separately, so a constant missing at
        // runtime leaves its slot at 0 instead of breaking class setup.
        try {
            is[WatchHistoryType.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[WatchHistoryType.ING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[WatchHistoryType.PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[WatchHistoryType.END.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kr$co$kbs$kplayer$data$newModel$WatchHistoryType = is;
    }
}
