package listeners;

import app.event2.CodeNameEventB;
import app.event2.PlayerEventListener;

/**
 * Its only callback takes a CodeNameEventB.
 */
public interface FormatListener extends PlayerEventListener {
    void onFormat(CodeNameEventB formatEvent);
}
