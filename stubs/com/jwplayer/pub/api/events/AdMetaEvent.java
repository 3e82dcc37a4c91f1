// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdMetaEvent extends Event {
    private final int skipOffset;
    private final String clickthroughUrl;
    public AdMetaEvent(JWPlayer player, int skipOffset, String clickthroughUrl) { super(player); this.skipOffset = skipOffset; this.clickthroughUrl = clickthroughUrl; }
    public int getSkipOffset() { return skipOffset; }
    public String getClickthroughUrl() { return clickthroughUrl; }
}
