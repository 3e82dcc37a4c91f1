/*
 * Callback contract, extending EventListener, that takes one IndexEventD through onLayout.
 */
package listeners;

import app.event2.IndexEventD;
import com.jwplayer.pub.api.events.listeners.EventListener;

public interface LayoutListener extends EventListener {
    void onLayout(IndexEventD layoutEvent);
}
