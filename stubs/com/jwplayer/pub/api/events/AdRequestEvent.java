// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdRequestEvent extends Event {
    private final String tag;
    public AdRequestEvent(JWPlayer player, String tag) { super(player); this.tag = tag; }
    public String getTag() { return tag; }
}
