/*
 * Callback contract, extending EventListener, taking NamedCodeEventB through onError; TtffTracker
 * implements it.
 */
package listeners;

import app.event2.NamedCodeEventB;
import com.jwplayer.pub.api.events.listeners.EventListener;

public interface ErrorListener extends EventListener {
    void onError(NamedCodeEventB nameCodeEventB);
}
