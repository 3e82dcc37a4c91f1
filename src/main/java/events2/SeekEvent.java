/*
 * Maps seek, seeked and time events to string names and the listener classes getEventClass
 * returns.
 */
package events2;

import listeners.AuxListener;
import listeners.CuePointListener;
import listeners.ScrubListener;

public enum SeekEvent implements PlayerEvent {
    SEEK("seek", AuxListener.class),
    SEEKED("seeked", ScrubListener.class),
    TIME("time", CuePointListener.class);

    /**
     * Camel-case name returned by getName; the built-in name() still gives SEEK, SEEKED or TIME.
     */
    public final String name;
    public final Class eventClass;

    private SeekEvent(String s, Class cls) {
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
