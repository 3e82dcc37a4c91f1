package listeners;

import app.event2.CodeMessageEvent;
import app.event2.PlayerEventListener;

/**
 * Its only callback takes a CodeMessageEvent.
 */
public interface ReloadListener extends PlayerEventListener {
    void onReload(CodeMessageEvent errorEvent);
}
