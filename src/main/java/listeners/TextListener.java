/*
 * Callback contract, extending EventListener, that takes one ItemsEventB through onText.
 */
package listeners;

import app.event2.ItemsEventB;
import com.jwplayer.pub.api.events.listeners.EventListener;

public interface TextListener extends EventListener {
    void onText(ItemsEventB stringEvent);
}
