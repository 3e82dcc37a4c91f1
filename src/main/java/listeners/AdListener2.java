/*
 * Callback contract, extending EventListener, that takes one IntValueEvent through onAd.
 */
package listeners;

import app.event2.IntValueEvent;
import com.jwplayer.pub.api.events.listeners.EventListener;

public interface AdListener2 extends EventListener {
    void onAd(IntValueEvent intEvent);
}
