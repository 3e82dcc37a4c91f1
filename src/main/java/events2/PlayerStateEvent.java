/*
 * Maps open, close and play to string names and listener classes; these names repeat in
 * AdViewEvent and PlaybackEvent, so a lookup by name must also know the enum.
 */
package events2;

import listeners.AudioListener;
import listeners.ClockListener;
import listeners.DecoderListener;

public enum PlayerStateEvent implements PlayerEvent {
    OPEN("open", AudioListener.class),
    CLOSE("close", DecoderListener.class),
    PLAY("play", ClockListener.class);

    public final String name;
    public final Class eventClass;

    private PlayerStateEvent(String s, Class cls) {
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
