/*
 * Callback contract, extending EventListener, that takes one CodeMessageEvent through onReload.
 */
package listeners;

import app.event2.CodeMessageEvent;
import com.jwplayer.pub.api.events.listeners.EventListener;

public interface ReloadListener extends EventListener {
    void onReload(CodeMessageEvent errorEvent);
}
