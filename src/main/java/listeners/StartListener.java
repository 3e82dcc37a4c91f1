/*
 * Callback contract, extending EventListener, with a single no-argument method, onStart.
 */
package listeners;

import com.jwplayer.pub.api.events.listeners.EventListener;

public interface StartListener extends EventListener {
    void onStart();
}
