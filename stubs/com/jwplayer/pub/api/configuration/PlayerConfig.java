// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.VastAdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A player setup: playlist, UI, ads and whether playback starts by itself. Goes into fragment arguments. */
public final class PlayerConfig implements Parcelable {
    private final List<PlaylistItem> playlist;
    private final UiConfig uiConfig;
    private final AdvertisingConfig advertisingConfig;
    private final boolean autostart;

    private PlayerConfig(Builder builder) {
        playlist = builder.playlist == null ? Collections.<PlaylistItem>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(builder.playlist));
        uiConfig = builder.uiConfig;
        advertisingConfig = builder.advertisingConfig;
        autostart = builder.autostart;
    }

    public List<PlaylistItem> getPlaylist() { return playlist; }

    public UiConfig getUiConfig() { return uiConfig; }

    public AdvertisingConfig getAdvertisingConfig() { return advertisingConfig; }

    public boolean getAutostart() { return autostart; }

    public static final class Builder {
        private List<PlaylistItem> playlist;
        private UiConfig uiConfig;
        private AdvertisingConfig advertisingConfig;
        private boolean autostart;

        public Builder playlist(List<PlaylistItem> playlist) { this.playlist = playlist; return this; }

        public Builder uiConfig(UiConfig uiConfig) { this.uiConfig = uiConfig; return this; }

        public Builder advertisingConfig(AdvertisingConfig advertisingConfig) { this.advertisingConfig = advertisingConfig; return this; }

        public Builder autostart(boolean autostart) { this.autostart = autostart; return this; }

        public PlayerConfig build() { return new PlayerConfig(this); }
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * This stub's parcel keeps only each playlist item's file, title, description, image and
     * duration, whether all controls are hidden, and each ad break's tag and offset. A UiConfig
     * with any other setting comes back as a default one, and ads always come back as a VAST
     * config, unlike the SDK's PlayerConfig, which carries many more options.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(playlist.size());
        for (PlaylistItem item : playlist) {
            out.writeString(item.getFile());
            out.writeString(item.getTitle());
            out.writeString(item.getDescription());
            out.writeString(item.getImage());
            out.writeInt(item.getDuration());
        }
        out.writeInt(uiConfig == null ? -1 : uiConfig.areAllControlsHidden() ? 1 : 0);
        List<AdBreak> breaks = advertisingConfig == null ? null : advertisingConfig.getSchedule();
        out.writeInt(breaks == null ? -1 : breaks.size());
        if (breaks != null) {
            for (AdBreak adBreak : breaks) {
                out.writeString(adBreak.getTag());
                out.writeString(adBreak.getOffset());
            }
        }
        out.writeInt(autostart ? 1 : 0);
    }

    public static final Creator<PlayerConfig> CREATOR = new Creator<PlayerConfig>() {
        @Override
        public PlayerConfig createFromParcel(Parcel in) {
            Builder builder = new Builder();
            int count = in.readInt();
            List<PlaylistItem> items = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                items.add(new PlaylistItem.Builder().file(in.readString()).title(in.readString())
                        .description(in.readString()).image(in.readString()).duration(in.readInt()).build());
            }
            builder.playlist(items);
            int ui = in.readInt();
            if (ui >= 0) {
                UiConfig.Builder uiBuilder = new UiConfig.Builder();
                if (ui == 1) uiBuilder.hideAllControls();
                builder.uiConfig(uiBuilder.build());
            }
            int breakCount = in.readInt();
            if (breakCount >= 0) {
                List<AdBreak> breaks = new ArrayList<>();
                for (int i = 0; i < breakCount; i++) {
                    breaks.add(new AdBreak.Builder().tag(in.readString()).offset(in.readString()).build());
                }
                builder.advertisingConfig(new VastAdvertisingConfig.Builder().schedule(breaks).build());
            }
            return builder.autostart(in.readInt() == 1).build();
        }

        @Override
        public PlayerConfig[] newArray(int size) { return new PlayerConfig[size]; }
    };
}
