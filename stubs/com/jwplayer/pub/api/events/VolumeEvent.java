// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class VolumeEvent extends Event {
    private final int volume;
    public VolumeEvent(JWPlayer player, int volume) { super(player); this.volume = volume; }
    public int getVolume() { return volume; }
}
