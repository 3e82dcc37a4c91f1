/*
 * Builds a lookup table that turns PlayerEventType ordinals into small case numbers from 1 to 64,
 * filled once when the class is initialised. The array has one slot per enum constant. Slots that
 * are never assigned keep Java's default 0, which marks an ordinal with no case. The class is
 * abstract and holds only static state, so the table is read straight from the field and every
 * reader shares the same array.
 */
package app.util;

import app.event2.PlayerEventType;

public abstract class SwitchMapHolder {
    // Maps Kind ordinals to switch case labels
    public static final int[] $SwitchMap$xc$Kind = new int[PlayerEventType.values().length];

    static {
        // Each assignment sits in its own try, so a NoSuchFieldError skips only that entry and the
        // remaining labels are still filled. Only that error is caught, so any other failure here,
        // such as an index past the array's end, aborts class initialisation.
        try {
            // Ordinal 19 gets label 1, so the first case is reached by whichever constant has
            // ordinal 19, not by ordinal 0.
            $SwitchMap$xc$Kind[19] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[21] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[20] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinals 0 to 3 get labels 4 to 7 in order, then ordinal 64 takes label 8 before the
            // run resumes at ordinal 4.
            $SwitchMap$xc$Kind[0] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[2] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[3] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            // Index 64 is the highest one written, so the enum must have at least 65 constants for
            // this block to complete.
            $SwitchMap$xc$Kind[64] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[4] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[5] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[6] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[7] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[8] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[9] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[10] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[11] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[12] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[13] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[14] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[15] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[16] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[17] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[18] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            // Labels jump from ordinal 18 to ordinal 43 here. Ordinal 42 is never assigned
            // anywhere in this block, so it stays 0 and matches no case.
            $SwitchMap$xc$Kind[43] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[44] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[45] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[46] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[47] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[48] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[49] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[50] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[51] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[52] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[53] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[54] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[55] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[56] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[57] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[58] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[59] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[60] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[61] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[62] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[63] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinals 24 to 40 follow in order, apart from the swap of 31 and 32 just below.
            $SwitchMap$xc$Kind[24] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[25] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[26] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[27] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[28] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[29] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[30] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinal 32 takes label 52 before ordinal 31 takes 53, so labels here do not rise
            // with ordinals.
            $SwitchMap$xc$Kind[32] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[31] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[33] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[34] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[35] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[36] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[37] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[38] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[39] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[40] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinals 23 and 22 come late and in reverse order, getting labels 62 and 63.
            $SwitchMap$xc$Kind[23] = 62;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$xc$Kind[22] = 63;
        } catch (NoSuchFieldError e) {}
        try {
            // The last label, 64, goes to ordinal 41. Together the 64 writes cover ordinals 0 to
            // 64 except 42, and any ordinal above 64 reads 0.
            $SwitchMap$xc$Kind[41] = 64;
        } catch (NoSuchFieldError e) {}
    }
}
