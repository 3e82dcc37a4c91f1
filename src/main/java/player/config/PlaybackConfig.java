/*
 * Holds one player setup, copied field by field from a ConfigBuilder, and writes itself to a
 * Parcel as a JSON string followed by the playlist. The controls flags are the only part rebuilt
 * rather than assigned: a fresh ControlsConfig is made every time, with all flags on when the
 * builder had none.
 */
package player.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.bl0;

import java.util.AbstractList;

import app.parcel.ParcelCreator;
import net.ralmero.platform.JsonSerializer;

/**
 * Player Configuration
 * <p>
 * Immutable collection of playback options, created by {@link ConfigBuilder}.
 */
public final class PlaybackConfig implements Parcelable {

    /**
     * A static default list of rates, in ascending order and including 1.0.
     */
    public static final double[] playbackRates = new double[]{0.5, 1.0, 1.25, 1.5, 2.0};

    /**
     * Reading from a Parcel goes through the shared ParcelCreator; this type passes 3, while
     * AdSettings passes 4 and PayloadParcel passes 2.
     */
    public static final Creator<PlaybackConfig> CREATOR = new ParcelCreator(3);

    public final Boolean build;
    public final Boolean autoStart;
    public final Integer bufferTime;
    public final Integer maxBitrate;
    public final Boolean repeat;
    public final Boolean mute;
    public final Boolean controls;
    public final Integer width;
    public final String title;
    public final Boolean fullscreen;
    public final AbstractList playlist;
    public final String mediaId;
    public final Integer startLevel;
    public final AdSettings adSettings;
    public final bl0 adConfig;
    public final ControlsConfig controlsConfig;
    public final double[] rates;
    public final Boolean debug;
    public final boolean allowCaching;

    /**
     * Reference fields are assigned, not copied, so rates and playlist are the builder's own array
     * and list, and changing them after construction changes this config too.
     * ConfigBuilder.build() may already have swapped rates for a new array that includes 1.0.
     */
    public PlaybackConfig(ConfigBuilder builder) {
        build              =              builder.build;
        autoStart          =          builder.autoStart;
        bufferTime         =         builder.bufferTime;
        maxBitrate         =         builder.maxBitrate;
        repeat             =             builder.repeat;
        mute               =               builder.mute;
        controls           =           builder.controls;
        width              =              builder.width;
        title              =              builder.title;
        fullscreen         =         builder.fullscreen;
        playlist           =           builder.playlist;
        mediaId            =            builder.mediaId;
        startLevel         =         builder.startLevel;
        adSettings         =         builder.adSettings;
        adConfig           =           builder.adConfig;

        // The builder's ControlsConfig is never stored; its flags are only read into the local
        // copy.
        ControlsConfig source = builder.controlsConfig;
        ControlsConfig copy = new ControlsConfig();
        if (source == null) {
            // Without a controls config every flag is on
            copy.controlbarDisplayed = true;
            copy.centerControlsDisplayed = true;
            copy.nextUpDisplayed = true;
            copy.errorDisplayed = true;
            copy.menuDisplayed = true;
            copy.playlistDisplayed = true;
            copy.adsControlsDisplayed = true;
            copy.sideSeekDisplayed = true;
            copy.logoDisplayed = true;
            copy.castingDisplayed = true;
            copy.chaptersDisplayed = true;
            copy.qualityMenuDisplayed = true;
            copy.overlayDisplayed = true;
            copy.captionsMenuDisplayed = true;
            copy.playbackRatesMenuDisplayed = true;
            copy.audioTracksMenuDisplayed = true;
        } else {
            // All sixteen flags are copied one by one. A flag added to ControlsConfig must be
            // handled in both branches, or it is left as new ControlsConfig() sets it.
            copy.controlbarDisplayed = source.controlbarDisplayed;
            copy.centerControlsDisplayed = source.centerControlsDisplayed;
            copy.nextUpDisplayed = source.nextUpDisplayed;
            copy.errorDisplayed = source.errorDisplayed;
            copy.playlistDisplayed = source.playlistDisplayed;
            copy.menuDisplayed = source.menuDisplayed;
            copy.adsControlsDisplayed = source.adsControlsDisplayed;
            copy.sideSeekDisplayed = source.sideSeekDisplayed;
            copy.logoDisplayed = source.logoDisplayed;
            copy.castingDisplayed = source.castingDisplayed;
            copy.chaptersDisplayed = source.chaptersDisplayed;
            copy.qualityMenuDisplayed = source.qualityMenuDisplayed;
            copy.overlayDisplayed = source.overlayDisplayed;
            copy.captionsMenuDisplayed = source.captionsMenuDisplayed;
            copy.playbackRatesMenuDisplayed = source.playbackRatesMenuDisplayed;
            copy.audioTracksMenuDisplayed = source.audioTracksMenuDisplayed;
        }
        // The field gets yet another instance built from the local copy, so neither the builder's
        // object nor the local copy is kept.
        controlsConfig     =   new ControlsConfig(copy);
        rates              =              builder.rates;
        debug              =              builder.debug;
        // This is a primitive, so a builder that never set it passes false.
        allowCaching       =       builder.allowCaching;
    }

    @Override
    public final int describeContents() {
        // There are no file descriptors among the contents.
        return 0;
    }

    /**
     * JSON 문자열과 재생목록으로 분리해 Parcel에 기록한다
     * @param parcel 대상 Parcel
     * @param flags Parcelable 플래그
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order matters for reading back: the JSON string comes first, then the playlist as a
        // typed list. writeTypedList needs Parcelable elements and writes -1 for a null list.
        parcel.writeString(JsonSerializer.getInstance().toJson(this).toString());
        parcel.writeTypedList(playlist);
    }
}
