/*
 * Maps the controls, displayClick and controlbarVisibility events to string names and the listener
 * classes getEventClass returns.
 */
package events2;

import listeners.SkipListener;
import listeners.SourceListener;
import listeners.StallListener;

public enum ControlsEvent implements PlayerEvent {
    CONTROLS("controls", SourceListener.class),
    DISPLAY_CLICK("displayClick", StallListener.class),
    CONTROLBAR_VISIBILITY("controlbarVisibility", SkipListener.class);

    /**
     * Camel-case name returned by getName, not the constant name from name().
     */
    public final String name;
    public final Class eventClass;

    private ControlsEvent(String s, Class cls) {
        this.name = s;
        this.eventClass = cls;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class getEventClass() {
        return this.eventClass;
    }
}
