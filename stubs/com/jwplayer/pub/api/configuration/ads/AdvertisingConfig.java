// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.configuration.ads;

import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.AdClient;

import java.util.List;

/** The ads of a player setup: the client that plays them and its schedule of ad breaks. */
public abstract class AdvertisingConfig {
    public abstract AdClient getAdClient();

    public abstract List<AdBreak> getSchedule();
}
