package listeners;

import com.jwplayer.pub.api.events.listeners.EventListener;

/**
 * Declares no methods beyond those of EventListener.
 */
public interface ClockListener extends EventListener {
}
