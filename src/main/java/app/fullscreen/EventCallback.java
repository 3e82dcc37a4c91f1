package app.fullscreen;

import com.jwplayer.pub.api.events.Event;

/**
 * Receives a player event of one kind (an enum constant) with its data: the event bus
 * (events.EventSource) takes the events the web player's script bridges pass on.
 */
public interface EventCallback {
    void onEvent(Enum type, Event event);
}
