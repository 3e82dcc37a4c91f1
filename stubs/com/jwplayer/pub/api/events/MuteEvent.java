// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class MuteEvent extends Event {
    private final boolean mute;
    public MuteEvent(JWPlayer player, boolean mute) { super(player); this.mute = mute; }
    public boolean getMute() { return mute; }
}
