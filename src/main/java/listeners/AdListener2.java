package listeners;

import app.event2.IntValueEvent;
import app.event2.PlayerEventListener;

/**
 * Its only callback takes an IntValueEvent.
 */
public interface AdListener2 extends PlayerEventListener {
    void onAd(IntValueEvent intEvent);
}
