/*
 * Callback contract, extending EventListener, that takes one CodeNameEventB through onFormat.
 */
package listeners;

import app.event2.CodeNameEventB;
import com.jwplayer.pub.api.events.listeners.EventListener;

public interface FormatListener extends EventListener {
    void onFormat(CodeNameEventB formatEvent);
}
