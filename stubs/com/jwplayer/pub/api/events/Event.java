// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

/** Base of the player's events: each carries the player that sent it. */
public abstract class Event {
    private final JWPlayer player;

    protected Event(JWPlayer player) { this.player = player; }

    public JWPlayer getPlayer() { return player; }
}
