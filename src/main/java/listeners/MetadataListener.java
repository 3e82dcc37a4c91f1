package listeners;

import app.event2.NamedCodeEvent;
import app.event2.PlayerEventListener;

/**
 * Its only callback takes a NamedCodeEvent.
 */
public interface MetadataListener extends PlayerEventListener {
    void onMetadata(NamedCodeEvent nameKeyEvent);
}
