/*
 * Callback contract, extending EventListener, that takes one PositionEvent through onBitrate.
 */
package listeners;

import com.jwplayer.pub.api.events.listeners.EventListener;
import app.event2.PositionEvent;

public interface BitrateListener extends EventListener {
    void onBitrate(PositionEvent bitrateEvent);
}
