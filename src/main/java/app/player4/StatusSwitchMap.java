/*
 * Table of switch case numbers 1 through 6, stored at indices 0 through 5, one for each listed
 * AirStatus constant, and built once in the static initializer. Each assignment sits in its own
 * try, so a missing enum constant leaves its slot at 0 instead of failing class loading.
 */
package app.player4;

import player.events.AirStatus;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$ak$AirStatus;

    static {
        // Sized to the enum's constant count; any slot left unassigned stays 0.
        int[] map = new int[AirStatus.values().length];
        try {
            AirStatus status = AirStatus.ON_AIR_CHAT;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AirStatus status = AirStatus.ON_AIR_PICTURE;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AirStatus status = AirStatus.ON_AIR_NOT;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            AirStatus status = AirStatus.VOD_NORMAL;
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            AirStatus status = AirStatus.VOD_FREE;
            map[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            AirStatus status = AirStatus.VOD_CLIP;
            map[5] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ak$AirStatus = map;
    }
}
