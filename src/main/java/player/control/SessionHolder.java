/*
 * Holds a WebPlayerBridge and a PlayerState together; both are set at construction and never
 * reassigned.
 */
package player.control;

import app.player.PlayerState;
import app.player.WebPlayerBridge;

public final class SessionHolder {
    public final WebPlayerBridge session;
    public final PlayerState state;

    public SessionHolder(WebPlayerBridge session, PlayerState state) {
        this.session = session;
        this.state = state;
    }
}
