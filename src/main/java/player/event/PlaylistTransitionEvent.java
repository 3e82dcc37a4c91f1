/*
 * Listener type with no methods, named by PLAYLIST_ITEM_TRANSITION.
 */
package player.event;

import com.jwplayer.pub.api.events.listeners.EventListener;

public interface PlaylistTransitionEvent extends EventListener {

}
