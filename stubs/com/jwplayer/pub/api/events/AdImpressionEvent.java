// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdImpressionEvent extends Event {
    private final com.jwplayer.pub.api.media.ads.AdPosition adPosition;
    private final String adUrl;
    public AdImpressionEvent(JWPlayer player, com.jwplayer.pub.api.media.ads.AdPosition adPosition, String adUrl) { super(player); this.adPosition = adPosition; this.adUrl = adUrl; }
    public com.jwplayer.pub.api.media.ads.AdPosition getAdPosition() { return adPosition; }
    public String getAdUrl() { return adUrl; }
    /** The stand-in's ad breaks hold one ad: it is ad 1 of a pod of 1. */
    public int getSequence() { return 1; }
    public int getPodcount() { return 1; }
}
