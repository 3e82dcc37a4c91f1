/*
 * Builds once, when the class loads, a table that maps each CastSessionState constant's ordinal to
 * a fixed case number: STARTING 1, STARTED 2, CONNECTED 3. Every other ordinal stays 0, so a
 * switch can branch on stable numbers.
 */
package app.vod.replay;

import app.playback.ContentType;
import kr.co.branetor.kplayer.data.newModel.CastSessionState;

// Ordinal lookup tables for switches over cast session states and playback types.
public abstract class CastStateSwitchMap {
    public static final int[] $SwitchMap$kr$co$kbs$kplayer$data$newModel$CastSessionState;

    static {
        int[] states = new int[CastSessionState.values().length];
        // Each assignment has its own try. A constant that is missing from the enum at run time
        // raises NoSuchFieldError, which leaves its slot at 0 without failing class setup.
        try {
            states[CastSessionState.STARTING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            states[CastSessionState.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            states[CastSessionState.CONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kr$co$kbs$kplayer$data$newModel$CastSessionState = states;
        int[] types = new int[ContentType.values().length];
        try {
            types[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ContentType type = ContentType.VOD;
            types[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ContentType type = ContentType.VOD;
            types[4] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
