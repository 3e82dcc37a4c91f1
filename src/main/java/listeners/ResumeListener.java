/*
 * Callback contract, extending EventListener, that takes one SimpleEventC through onResume2.
 */
package listeners;

import com.jwplayer.pub.api.events.listeners.EventListener;
import app.event2.SimpleEventC;

public interface ResumeListener extends EventListener {
    void onResume2(SimpleEventC longInt);
}
