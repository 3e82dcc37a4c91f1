/*
 * A table that turns an EventKind ordinal into a case number for a switch. It is filled once by
 * the static block when the class is first used.
 */
package player.config;

import player.event.EventKind;

/**
 * Maps EventKind ordinals to switch case numbers.
 */
public abstract class EnumOrdinalMap {
    /**
     * The array has one slot per EventKind value, and any slot not assigned below stays 0.
     */
    public static final int[] $SwitchMap$player$event$EventKind = new int[EventKind.values().length];

    static {
        // Each store sits in its own try, so a NoSuchFieldError on one leaves the others in place.
        try {
            $SwitchMap$player$event$EventKind[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$player$event$EventKind[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$player$event$EventKind[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$player$event$EventKind[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // Case numbers do not follow ordinal order: ordinal 13 gets 5, ordinals 4 and 5 shift
            // to 6 and 7, and ordinal 6 gets 12. Each ordinal from 0 to 15 receives exactly one
            // number from 1 to 16.
            $SwitchMap$player$event$EventKind[13] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$player$event$EventKind[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$player$event$EventKind[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$player$event$EventKind[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$player$event$EventKind[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$player$event$EventKind[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$player$event$EventKind[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$player$event$EventKind[6] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$player$event$EventKind[11] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$player$event$EventKind[12] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$player$event$EventKind[14] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$player$event$EventKind[15] = 16;
        } catch (NoSuchFieldError e) {}
    }
}
