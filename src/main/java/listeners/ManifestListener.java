package listeners;

import app.event2.EnabledEventB;
import app.event2.PlayerEventListener;

/**
 * Its only callback takes an EnabledEventB.
 */
public interface ManifestListener extends PlayerEventListener {
    void onManifest(EnabledEventB booleanBundle);
}
