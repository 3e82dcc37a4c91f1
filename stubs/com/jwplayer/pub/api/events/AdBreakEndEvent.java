// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdBreakEndEvent extends Event {
    private final com.jwplayer.pub.api.media.ads.AdPosition adPosition;
    public AdBreakEndEvent(JWPlayer player, com.jwplayer.pub.api.media.ads.AdPosition adPosition) { super(player); this.adPosition = adPosition; }
    public com.jwplayer.pub.api.media.ads.AdPosition getAdPosition() { return adPosition; }
}
