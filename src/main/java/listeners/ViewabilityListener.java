/*
 * Callback contract, extending EventListener, that takes a single MediaInfoEvent through
 * onViewability.
 */
package listeners;

import app.event2.MediaInfoEvent;
import com.jwplayer.pub.api.events.listeners.EventListener;

public interface ViewabilityListener extends EventListener {
    void onViewability(MediaInfoEvent imaViewabilityEvent);
}
