/*
 * Callback contract, extending EventListener, with a single no-argument method, onComplete.
 */
package listeners;

import com.jwplayer.pub.api.events.listeners.EventListener;

public interface CompleteListener extends EventListener {
    void onComplete();
}
