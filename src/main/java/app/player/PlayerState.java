/*
 * Keeps a plain snapshot of player status by implementing many listener interfaces. Each callback
 * copies event fields into public fields or writes a numeric code into state. Only onAd reads an
 * existing field, copying duration into bufferedPosition, so the snapshot reflects whichever event
 * arrived last. Several transition callbacks also clear loading and zero retryCount, and seven
 * callbacks are empty, leaving the snapshot untouched for those events.
 */
package app.player;

import java.util.List;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import app.event2.CodeMessageEvent;
import app.event2.ConfigIndexEvent;
import app.event2.EnabledEvent;
import app.event2.EnabledEventB;
import app.event2.EnabledEventC;
import app.event2.FlagEvent;
import app.event2.IndexEvent2;
import app.event2.IndexEventB;
import app.event2.IndexEventC;
import app.event2.IndexEventD;
import app.event2.IntValueEvent;
import app.event2.ItemsEvent;
import app.event2.ItemsEventB;
import app.event2.ListIndexEvent;
import app.event2.MediaInfoEvent;
import app.event2.NamedCodeEvent;
import app.event2.NamedCodeEventB;
import app.event2.PlaylistUpdate;
import app.event2.PositionEvent;
import app.event2.PositionEventB;
import app.event2.PositionSourceEvent;
import app.event2.RatioEventB;
import app.event2.RatioEventC;
import app.event2.SimpleEventC;
import app.event2.SimpleEventL;
import app.event2.SimpleEventU;
import app.event2.SimpleEventZ;
import app.event2.SimpleIndexEvent;
import app.event2.TimeRangeEvent;
import app.event2.ToggleEvent;

import listeners.AdListener2;
import listeners.BannerListener;
import listeners.BitrateListener;
import listeners.ChunkListener;
import listeners.ClickListener;
import listeners.CompanionListener;
import listeners.CompleteListener;
import listeners.CuePointListener;
import listeners.DrmListener;
import listeners.EndListener;
import listeners.ErrorDetailListener;
import listeners.ErrorListener;
import listeners.LayoutListener;
import listeners.LoadListener;
import listeners.ManifestListener;
import listeners.MetadataListener;
import listeners.PositionListener;
import listeners.ProfileListener;
import listeners.QualityListener;
import listeners.ReloadListener;
import listeners.RequestListener;
import listeners.ResumeListener;
import listeners.ScrubListener;
import listeners.SeekListener;
import listeners.SeekableListener;
import listeners.SkipListener;
import listeners.StopListener;
import listeners.TextListener;
import listeners.ThumbnailListener;
import listeners.TimelineListener;
import listeners.TrackListener;
import listeners.ViewabilityListener;

public final class PlayerState implements AdListener2, ReloadListener, ViewabilityListener, ErrorDetailListener,
        ClickListener, BitrateListener, DrmListener, LayoutListener, TextListener,
        ThumbnailListener, EndListener, CompanionListener, SeekListener, ResumeListener,
        SkipListener, MetadataListener, ManifestListener, CompleteListener, BannerListener,
        PositionListener, ChunkListener, RequestListener, SeekableListener, StopListener,
        ProfileListener, QualityListener, ScrubListener, ErrorListener, CuePointListener,
        LoadListener, TimelineListener, TrackListener
{
    public PlayerConfig session;

    /**
     * Handlers write codes 1 through 6 directly and the last writer wins, so the order in which
     * events arrive decides the value.
     */
    public int state;

    public boolean ended;

    public boolean playing;
    /**
     * These keep the units of the incoming events; onCuePoints and onProfile set several of them
     * at once.
     */
    public double position;
    public double bufferedPosition;
    public double duration;
    public boolean muted;
    public boolean fullscreen;
    public double volume;
    public boolean live;

    /**
     * Each list is assigned the same reference as the event's items field.
     */
    public List tracks;
    public List audioTracks;
    public List subtitleTracks;
    public List playlistItems;

    public int itemIndex;
    /**
     * Only onClick sets loading to true. retryCount is zeroed by transition handlers and
     * overwritten by onViewability.
     */
    public boolean loading;
    public int retryCount;

    /**
     * Treats the whole duration as buffered, so a duration of 120.0 gives a bufferedPosition of
     * 120.0. It also ends loading.
     */
    @Override
    public final void onAd(final IntValueEvent simpleEventY) {
        this.bufferedPosition = this.duration;
        this.loading = false;
        this.retryCount = 0;
    }

    @Override
    public final void onBanner(final IndexEventC indexEventC) {
    }

    @Override
    public final void onBitrate(final PositionEvent positionEvent) {
        this.bufferedPosition = positionEvent.lat;
    }

    @Override
    public final void onChunk(final EnabledEventC enabledEventC) {
        this.muted = enabledEventC.enabled;
    }

    /**
     * Marks the start of loading. Any of onAd, onComplete, onMetadata, onProfile, onReload,
     * onResume2 or onSeekable clears it again.
     */
    @Override
    public final void onClick(final SimpleIndexEvent simpleIndexEvent) {
        this.state = 3;
        this.loading = true;
    }

    @Override
    public final void onComplete() {
        this.state = 1;
        this.loading = false;
        this.retryCount = 0;
    }

    @Override
    public final void onCompanion(final IndexEvent2 indexEvent2) {
    }

    /**
     * The start time becomes the position, while the end time fills both bufferedPosition and
     * duration. For example, a range of 10 to 90 sets 10, 90 and 90.
     */
    @Override
    public final void onCuePoints(final TimeRangeEvent timeRangeEvent) {
        this.position = timeRangeEvent.startTime;
        this.bufferedPosition = timeRangeEvent.endTime;
        this.duration = timeRangeEvent.endTime;
    }

    /**
     * live follows the event flag directly.
     */
    @Override
    public final void onDrm(final FlagEvent conversionError) {
        this.live = conversionError.flag;
    }

    /**
     * Only state changes here; loading and retryCount keep their values.
     */
    @Override
    public final void onEnd() {
        this.state = 2;
    }

    /**
     * Uses code 6 like onMetadata, but unlike it leaves loading and retryCount as they were.
     */
    @Override
    public final void onError(final NamedCodeEventB namedCodeEventB) {
        this.state = 6;
    }

    @Override
    public final void onErrorDetail(final SimpleEventL simpleEventL) {
        this.state = 4;
    }

    @Override
    public final void onLayout(final IndexEventD indexEventD) {
    }

    /**
     * playing mirrors the enabled flag. fullscreen and muted are handled the same way in
     * onManifest and onChunk.
     */
    @Override
    public final void onLoad(final EnabledEvent enabledEvent) {
        this.playing = enabledEvent.enabled;
    }

    @Override
    public final void onManifest(final EnabledEventB enabledEventB) {
        this.fullscreen = enabledEventB.enabled;
    }

    @Override
    public final void onMetadata(final NamedCodeEvent namedCodeEvent) {
        this.state = 6;
        this.loading = false;
        this.retryCount = 0;
    }

    @Override
    public final void onPlaylistUpdate(final PlaylistUpdate playlistItemUpdateDetail) {
        this.playlistItems = playlistItemUpdateDetail.items;
    }

    @Override
    public final void onPosition(final ItemsEvent visualQualityDetail) {
        this.tracks = visualQualityDetail.items;
    }

    /**
     * Starts a new item: it records the item's index, zeroes all three time fields and clears
     * subtitleTracks, so values from the previous item do not linger. tracks, audioTracks and
     * playlistItems are kept.
     */
    @Override
    public final void onProfile(final PositionSourceEvent positionSourceEvent) {
        this.itemIndex = positionSourceEvent.position;
        this.loading = false;
        this.retryCount = 0;
        this.subtitleTracks = null;
        this.position = 0.0;
        this.bufferedPosition = 0.0;
        this.duration = 0.0;
    }

    @Override
    public final void onStop(final RatioEventC controlBarVisibilityDetail) {
        this.volume = controlBarVisibilityDetail.ratio;
    }

    /**
     * Code 3 maps to state 3; every other code, including unknown ones, maps to 5.
     */
    @Override
    public final void onReload(final CodeMessageEvent codeMessageEvent) {
        if (codeMessageEvent.code == 3) {
            this.state = 3;
        }
        else {
            this.state = 5;
        }
        this.loading = false;
        this.retryCount = 0;
    }

    @Override
    public final void onRequest(final SimpleEventU simpleEventU) {
        this.state = 4;
    }

    /**
     * Writes state 5, the same code onReload uses for codes other than 3, and ends loading.
     */
    @Override
    public final void onResume2(final SimpleEventC iVersionInfo) {
        this.state = 5;
        this.loading = false;
        this.retryCount = 0;
    }

    /**
     * position takes the event ratio exactly as given; nothing here scales it by duration.
     */
    @Override
    public final void onScrub(final RatioEventB captionsListDetail) {
        this.position = captionsListDetail.ratio;
    }

    @Override
    public final void onSeek(final ListIndexEvent simpleAudioTrack) {
        this.audioTracks = simpleAudioTrack.items;
    }

    /**
     * Writes the same state code as onClick, but ends loading instead of starting it.
     */
    @Override
    public final void onSeekable(final SimpleEventZ simpleEventZ) {
        this.state = 3;
        this.loading = false;
        this.retryCount = 0;
    }

    @Override
    public final void onSkip(final ToggleEvent jsonObjectEvent) {
    }

    @Override
    public final void onText(final ItemsEventB simpleFullscreenDetail) {
        this.subtitleTracks = simpleFullscreenDetail.items;
    }

    @Override
    public final void onThumbnail(final PositionEventB positionEventB) {
    }

    @Override
    public final void onTimeline(final ConfigIndexEvent configIndexEvent) {
    }

    @Override
    public final void onTracks(final IndexEventB indexEventB) {
    }

    /**
     * retryCount is replaced by the event kind, not incremented.
     */
    @Override
    public final void onViewability(final MediaInfoEvent mediaInfoEvent) {
        this.retryCount = mediaInfoEvent.kind;
    }
}
