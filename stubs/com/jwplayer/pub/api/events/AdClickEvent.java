// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdClickEvent extends Event {
    private final String clickthroughUrl;
    public AdClickEvent(JWPlayer player, String clickthroughUrl) { super(player); this.clickthroughUrl = clickthroughUrl; }
    public String getClickthroughUrl() { return clickthroughUrl; }
}
