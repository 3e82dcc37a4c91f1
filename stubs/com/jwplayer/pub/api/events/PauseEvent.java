// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;

public class PauseEvent extends Event {
    private final PlayerState oldState;
    public PauseEvent(JWPlayer player, PlayerState oldState) { super(player); this.oldState = oldState; }
    public PlayerState getOldState() { return oldState; }
}
