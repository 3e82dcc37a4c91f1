package listeners;

import app.event2.NamedCodeEventB;
import app.event2.PlayerEventListener;

/**
 * Receives NamedCodeEventB errors. TtffTracker reports them with code 300.
 */
public interface ErrorListener extends PlayerEventListener {
    void onError(NamedCodeEventB nameCodeEventB);
}
