package events2;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

/**
 * The picture-in-picture events. The names "open" and "close" also belong to PlayerStateEvent.
 */
public enum AdViewEvent implements PlayerEvent {
    OPEN("open"),
    CLOSE("close");

    public final String name;

    AdViewEvent(String name) {
        this.name = name;
    }

    @Override
    public final Class getEventClass() {
        return this == OPEN ? VideoPlayerEvents.OnPipOpenListener.class : VideoPlayerEvents.OnPipCloseListener.class;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
