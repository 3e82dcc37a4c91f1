/*
 * Callback contract, extending EventListener, that takes one ToggleEvent through onSkip.
 */
package listeners;

import com.jwplayer.pub.api.events.listeners.EventListener;
import app.event2.ToggleEvent;

public interface SkipListener extends EventListener {
    void onSkip(ToggleEvent booleanEvent);
}
