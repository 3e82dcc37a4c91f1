package listeners;

import app.event2.PlayerEventListener;
import app.event2.SimpleEventC;

/**
 * Its only callback, onResume2, takes a SimpleEventC.
 */
public interface ResumeListener extends PlayerEventListener {
    void onResume2(SimpleEventC longInt);
}
