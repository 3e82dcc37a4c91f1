/*
 * Lookup table that turns a ControlType ordinal into a case number. The array is sized to the
 * enum's constant count and filled once in the static initializer: ordinals 0 to 3 become 1 to 4,
 * ordinal 13 becomes 5, ordinals 4 to 12 become 6 to 14, and 14 and 15 become 15 and 16. Any other
 * slot keeps the default 0. The enum needs at least 16 constants, because a write past the array's
 * end throws ArrayIndexOutOfBoundsException, which the NoSuchFieldError handlers do not catch.
 */
package player.ui.controls;

import core.ControlType;

public abstract class ControlElementOrdinals {
    // Maps ControlType ordinals to switch case labels.
    public static final int[] $SwitchMap$core$ControlType = new int[ControlType.values().length];

    static {
        try {
            $SwitchMap$core$ControlType[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$ControlType[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$ControlType[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$ControlType[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinal 13 is numbered fifth, between ordinals 3 and 4, so case numbers do not
            // follow ordinal order: ordinal 4 gives 6, not 5.
            $SwitchMap$core$ControlType[13] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$ControlType[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$ControlType[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$ControlType[6] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$ControlType[7] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$ControlType[8] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$ControlType[9] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$ControlType[10] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$ControlType[11] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$ControlType[12] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$ControlType[14] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$ControlType[15] = 16;
        } catch (NoSuchFieldError e) {}
    }
}
