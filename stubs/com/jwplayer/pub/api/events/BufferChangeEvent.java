// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class BufferChangeEvent extends Event {
    private final int bufferPercent;
    public BufferChangeEvent(JWPlayer player, int bufferPercent) { super(player); this.bufferPercent = bufferPercent; }
    public int getBufferPercent() { return bufferPercent; }
}
