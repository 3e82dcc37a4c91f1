package listeners;

import app.event2.ItemsEventB;
import app.event2.PlayerEventListener;

/**
 * Its only callback takes an ItemsEventB.
 */
public interface TextListener extends PlayerEventListener {
    void onText(ItemsEventB stringEvent);
}
