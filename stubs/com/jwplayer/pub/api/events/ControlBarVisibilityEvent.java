// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class ControlBarVisibilityEvent extends Event {
    private final boolean visible;
    public ControlBarVisibilityEvent(JWPlayer player, boolean visible) { super(player); this.visible = visible; }
    public boolean getVisible() { return visible; }
}
