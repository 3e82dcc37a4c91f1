// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class FullscreenEvent extends Event {
    private final boolean fullscreen;
    public FullscreenEvent(JWPlayer player, boolean fullscreen) { super(player); this.fullscreen = fullscreen; }
    public boolean getFullscreen() { return fullscreen; }
}
