package listeners;

import app.event2.IndexEventD;
import app.event2.PlayerEventListener;

/**
 * Its only callback takes an IndexEventD.
 */
public interface LayoutListener extends PlayerEventListener {
    void onLayout(IndexEventD layoutEvent);
}
