/*
 * Maps the two audio track events, audioTracks and audioTrackChanged, to the listener classes
 * returned by getEventClass.
 */
package events2;

import listeners.LayoutListener;
import listeners.TextListener;

public enum AudioEvent implements PlayerEvent {
    AUDIO_TRACKS("audioTracks", TextListener.class),
    AUDIO_TRACK_CHANGED("audioTrackChanged", LayoutListener.class);

    /**
     * Camel-case string returned by getName, distinct from the enum's own name().
     */
    public final String name;
    public final Class eventClass;

    private AudioEvent(String s, Class cls) {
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
