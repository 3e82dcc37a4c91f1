/*
 * Maps meta and metadataCueParsed to string names and listener classes; MetadataListener is also
 * the class that PlaybackEvent.ERROR returns.
 */
package events2;

import listeners.MetadataListener;
import listeners.ScheduleListener;

public enum MetadataEvent implements PlayerEvent {
    META("meta", MetadataListener.class),
    METADATA_CUE_PARSED("metadataCueParsed", ScheduleListener.class);

    /**
     * Camel-case name returned by getName rather than name().
     */
    public final String name;
    public final Class eventClass;

    private MetadataEvent(String s, Class cls) {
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
