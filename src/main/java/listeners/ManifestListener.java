/*
 * Callback contract, extending EventListener, that takes one EnabledEventB through onManifest.
 */
package listeners;

import app.event2.EnabledEventB;
import com.jwplayer.pub.api.events.listeners.EventListener;

public interface ManifestListener extends EventListener {
    void onManifest(EnabledEventB booleanBundle);
}
