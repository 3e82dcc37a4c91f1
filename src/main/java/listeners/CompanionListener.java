package listeners;

import app.event2.IndexEvent2;
import app.event2.PlayerEventListener;

/**
 * Its only callback takes an IndexEvent2.
 */
public interface CompanionListener extends PlayerEventListener {
    void onCompanion(IndexEvent2 bundle);
}
