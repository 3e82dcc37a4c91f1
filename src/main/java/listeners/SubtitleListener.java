package listeners;

import app.event2.CodeNameEvent;
import app.event2.PlayerEventListener;

/**
 * Its only callback takes a CodeNameEvent.
 */
public interface SubtitleListener extends PlayerEventListener {
    void onSubtitle(CodeNameEvent subtitleEvent);
}
