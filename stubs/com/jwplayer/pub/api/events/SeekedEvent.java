// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class SeekedEvent extends Event {
    private final double position;
    public SeekedEvent(JWPlayer player, double position) { super(player); this.position = position; }
    public double getPosition() { return position; }
}
