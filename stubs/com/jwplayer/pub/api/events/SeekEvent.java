// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class SeekEvent extends Event {
    private final double position;
    private final double offset;
    public SeekEvent(JWPlayer player, double position, double offset) { super(player); this.position = position; this.offset = offset; }
    public double getPosition() { return position; }
    public double getOffset() { return offset; }
}
