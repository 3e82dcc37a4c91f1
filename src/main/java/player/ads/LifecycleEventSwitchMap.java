/*
 * Table from Lifecycle.Event ordinal to a case number, filled once in the static initializer.
 */
package player.ads;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle events to the case indexes of switches over them
public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // The array is sized to every event. ON_RESUME, ON_PAUSE, ON_STOP and ON_DESTROY map to 1
        // through 4, and the other events stay 0; for example, ON_PAUSE gives 2.
        int[] ordinals = new int[Lifecycle.Event.values().length];
        try {
            // Each entry has its own try, so a missing enum constant skips only that entry.
            ordinals[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = ordinals;
    }
}
