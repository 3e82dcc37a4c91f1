/*
 * Builds a lookup table from CastSessionState ordinals to the case numbers 1 to 4, so that code
 * elsewhere can switch on a table entry instead of on the enum.
 */
package app.onair;

import kr.co.branetor.kplayer.data.newModel.CastSessionState;

public abstract class CastSessionStateSwitchMap {
    /**
     * Indexed by ordinal. Any slot not set below stays 0, which matches no case number.
     */
    public static final int[] $SwitchMap$kr$co$kbs$kplayer$data$newModel$CastSessionState;

    static {
        int[] map = new int[CastSessionState.values().length];
        // Each assignment sits in its own try, so a constant that is missing from the enum at run
        // time leaves only its own slot at 0 and class initialization still completes.
        try {
            map[CastSessionState.STARTING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[CastSessionState.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[CastSessionState.CONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[CastSessionState.DISCONNECTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$kr$co$kbs$kplayer$data$newModel$CastSessionState = map;
    }
}
