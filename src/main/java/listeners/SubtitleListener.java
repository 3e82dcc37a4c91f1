/*
 * Callback contract, extending EventListener, that takes one CodeNameEvent through onSubtitle.
 */
package listeners;

import app.event2.CodeNameEvent;
import com.jwplayer.pub.api.events.listeners.EventListener;

public interface SubtitleListener extends EventListener {
    void onSubtitle(CodeNameEvent subtitleEvent);
}
