/*
 * Maps mute and volume to string names and the listener classes getEventClass returns.
 */
package events2;

import listeners.MuteListener;
import listeners.TrackListener;

public enum VolumeEvent implements PlayerEvent {
    MUTE("mute", MuteListener.class),
    VOLUME("volume", TrackListener.class);

    /**
     * Camel-case name returned by getName, separate from name().
     */
    public final String name;
    public final Class eventClass;

    private VolumeEvent(String s, Class cls) {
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
