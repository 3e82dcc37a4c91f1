package player.event;

import app.event2.PlayerEventListener;

/**
 * Marker listener type with no methods; PlayerEventType.PLAYLIST_ITEM_TRANSITION names it as its
 * listener class.
 */
public interface PlaylistTransitionEvent extends PlayerEventListener {

}
