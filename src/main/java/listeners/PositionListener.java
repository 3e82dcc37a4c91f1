/*
 * Callback contract, extending EventListener, that takes one ItemsEvent through onPosition.
 */
package listeners;

import app.event2.ItemsEvent;
import com.jwplayer.pub.api.events.listeners.EventListener;

public interface PositionListener extends EventListener {
    void onPosition(ItemsEvent listEvent);
}
