/*
 * Callback contract, extending EventListener, that takes one SimpleEventF through onProgress.
 */
package listeners;

import com.jwplayer.pub.api.events.listeners.EventListener;
import app.event2.SimpleEventF;

public interface ProgressListener extends EventListener {
    void onProgress(SimpleEventF progressEvent);
}
