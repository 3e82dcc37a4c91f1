/*
 * Joins the ad, player-event and profile listener callbacks into one interface type.
 */
package player.control;

import listeners.AdListener2;
import listeners.PlayerEventListener;
import listeners.ProfileListener;

public interface PlayerListener extends AdListener2, PlayerEventListener, ProfileListener {
}
