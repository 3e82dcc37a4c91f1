/*
 * Callback contract, extending EventListener, taking PositionSourceEvent through onProfile;
 * TtffTracker implements it.
 */
package listeners;

import com.jwplayer.pub.api.events.listeners.EventListener;
import app.event2.PositionSourceEvent;

public interface ProfileListener extends EventListener {
    void onProfile(PositionSourceEvent audioInditaceEvent);
}
