/*
 * Callback contract, extending EventListener, that takes one NamedCodeEvent through onMetadata.
 */
package listeners;

import app.event2.NamedCodeEvent;
import com.jwplayer.pub.api.events.listeners.EventListener;

public interface MetadataListener extends EventListener {
    void onMetadata(NamedCodeEvent nameKeyEvent);
}
