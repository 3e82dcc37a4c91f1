/*
 * Callback contract, extending EventListener, that takes one IndexEvent2 through onCompanion.
 */
package listeners;

import app.event2.IndexEvent2;
import com.jwplayer.pub.api.events.listeners.EventListener;

public interface CompanionListener extends EventListener {
    void onCompanion(IndexEvent2 bundle);
}
