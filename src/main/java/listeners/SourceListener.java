/*
 * Callback contract, extending EventListener, that takes one ToggleStateEvent through onSource.
 */
package listeners;

import com.jwplayer.pub.api.events.listeners.EventListener;
import app.event2.ToggleStateEvent;

public interface SourceListener extends EventListener {
    void onSource(ToggleStateEvent booleanString);
}
