/*
 * Callback contract, extending EventListener, with a single no-argument method, onEnd.
 */
package listeners;

import com.jwplayer.pub.api.events.listeners.EventListener;

public interface EndListener extends EventListener {
    void onEnd();
}
