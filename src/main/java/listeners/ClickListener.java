/*
 * Callback contract, extending EventListener, that takes one SimpleIndexEvent through onClick.
 */
package listeners;

import com.jwplayer.pub.api.events.listeners.EventListener;
import app.event2.SimpleIndexEvent;

public interface ClickListener extends EventListener {
    void onClick(SimpleIndexEvent clickEvent);
}
