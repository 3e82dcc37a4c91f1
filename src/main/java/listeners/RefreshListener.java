/*
 * Callback contract, extending EventListener, with a single no-argument method, onRefresh.
 */
package listeners;

import com.jwplayer.pub.api.events.listeners.EventListener;

public interface RefreshListener extends EventListener {
    void onRefresh();
}
