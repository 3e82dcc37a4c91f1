/*
 * Callback contract, extending EventListener, with a single no-argument method, onRetry.
 */
package listeners;

import com.jwplayer.pub.api.events.listeners.EventListener;

public interface RetryListener extends EventListener {
    void onRetry();
}
