package listeners;

import app.event2.PlayerEventListener;

/**
 * Declares no methods beyond those of PlayerEventListener.
 */
public interface RenderListener extends PlayerEventListener {
}
