package listeners;

import app.event2.PlayerEventListener;
import app.event2.SimpleEventF;

/**
 * Its only callback takes a SimpleEventF.
 */
public interface ProgressListener extends PlayerEventListener {
    void onProgress(SimpleEventF progressEvent);
}
