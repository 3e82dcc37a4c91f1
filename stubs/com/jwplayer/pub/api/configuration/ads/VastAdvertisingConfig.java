// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.configuration.ads;

import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.AdClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** VAST ads: a schedule of ad breaks (an empty one plays no ads). */
public final class VastAdvertisingConfig extends AdvertisingConfig {
    private final List<AdBreak> schedule;

    private VastAdvertisingConfig(Builder builder) {
        schedule = Collections.unmodifiableList(new ArrayList<>(builder.schedule));
    }

    @Override
    public AdClient getAdClient() { return AdClient.VAST; }

    @Override
    public List<AdBreak> getSchedule() { return schedule; }

    public static final class Builder {
        private final List<AdBreak> schedule = new ArrayList<>();

        public Builder schedule(List<AdBreak> breaks) {
            schedule.clear();
            if (breaks != null) schedule.addAll(breaks);
            return this;
        }

        public VastAdvertisingConfig build() { return new VastAdvertisingConfig(this); }
    }
}
