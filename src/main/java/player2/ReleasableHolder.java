/*
 * Holds one object reference and sets it to null whenever any track event is dispatched.
 */
package player2;

import player.event.PlayerEventHandler;
import player.event.TrackEvent;

public final class ReleasableHolder implements PlayerEventHandler {
    public Object value;

    @Override
    public final void dispatch(TrackEvent event) {
        this.value = null;
    }
}
