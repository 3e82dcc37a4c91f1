/*
 * Turns the player's many event streams into LiveData fields for a controls UI: time, duration,
 * stream type, mute, captions, playlist, title and casting state. attach seeds defaults and
 * registers this object with each dispatcher. The callbacks then update the fields and recompute
 * derived values such as canPlayNextLiveData and the active state. Several callbacks share state:
 * pendingReload, currentPlaylistIndex, playlistSize, cueCount and the inherited suppressed flag.
 * detach unregisters everything, so it must run before release, which nulls the dispatchers and
 * playerModel.
 */
package app.controls;

import app.handlers.ActionDispatcher;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.event2.EnabledEventB;
import app.event2.EnabledEventC;
import app.event2.IndexEvent;
import app.event2.IndexEvent2;
import app.event2.IntValueEvent;
import app.event2.ListIndexEvent;
import app.event2.NamedCodeEvent;
import app.event2.NamedCodeEventB;
import app.event2.PlaylistUpdate;
import app.event2.PositionEventB;
import app.event2.PositionSourceEvent;
import app.event2.RatioEvent;
import app.event2.RatioEventB;
import app.event2.RatioEventC;
import app.event2.SimpleEventD;
import app.event2.SimpleEventM;
import app.event2.SimpleEventU;
import app.event2.SimpleEventZ;
import app.event2.TimeRangeEvent;

import listeners.AdListener2;
import listeners.AnalyticsListener2;
import listeners.AuxListener;
import listeners.ChunkListener;
import listeners.CompanionListener;
import listeners.CuePointListener;
import listeners.EndListener;
import listeners.ErrorListener;
import listeners.ManifestListener;
import listeners.MetadataListener;
import listeners.PlayerEventListener;
import listeners.ProfileListener;
import listeners.QualityListener;
import listeners.RefreshListener;
import listeners.RequestListener;
import listeners.ScrubListener;
import listeners.SeekListener;
import listeners.SeekableListener;
import listeners.StopListener;
import listeners.ThumbnailListener;
import listeners.VolumeListener;

import app.related.RelatedFeed;
import app.related.RelatedListener;

import events.EventSource;
import events.ListenerDispatcher;

import events2.AdEvent;
import events2.BufferEvent;
import events2.CaptionEvent;
import events2.FullscreenEvent;
import events2.PlaybackEvent;
import events2.PlaylistEvent;
import events2.SeekEvent;
import events2.SetupEvent;
import events2.VolumeEvent;

import player.control.PlaybackController;
import player.control.PlayerListener;
import player.control.SubtitleController;

import player.event.PlayerEventType;
import player.event.SeekRangeEvent;

import player.ui.controls.ControlsFactory;
import player.ui.controls.ControlsVisibility;

import player3.PlayerStateListener;
import player3.StreamType;

import app.player.PlayerSetupController;
import app.player.PlayerState;

import app.tagged.TaggedHolder;
import app.task.TaskRunnable;

import player.config.ControlsConfig;
import player.config.PlaybackConfig;

import player.tracks.TrackFactory;
import player.api.ControlType;
import player.api.Player2;
import player.api.Player2Listener;
import app.dispatch.DispatcherProvider;
import app.captions.CaptionTrack;
import app.media.PlaylistItem;
import app.util.IntArrayUtil;
import app.timing.DurationHolder;
import app.core.PlayerHolder;
import cast.CallbackAdapter;
import app.vod.adapter.HostBridge;
import app.actions.ActionListener;
import player2.ExoPlayerAdapter;

public final class PlayerPresenter extends ToggleControlBase
        implements SeekRangeEvent, Player2Listener, AdListener2, PlayerEventListener, ThumbnailListener, EndListener,
        CompanionListener, SeekListener, MetadataListener, VolumeListener, ManifestListener, ChunkListener,
        RequestListener, SeekableListener, StopListener, RefreshListener, ProfileListener, QualityListener, AnalyticsListener2,
        AuxListener, ScrubListener, ErrorListener, CuePointListener, ActionListener, RelatedListener {

    /**
     * The dispatcher fields that are not final are set to null by release. After that, attach and
     * detach would both fail on them.
     */
    public ListenerDispatcher seekRangeEvents;
    public final PlayerState playerState;
    public final MutableLiveData currentTimeLiveData;
    public final MutableLiveData durationLiveData;
    public final MutableLiveData isMutedLiveData;
    public final MutableLiveData hasCaptionsLiveData;
    public final MutableLiveData captionsActiveLiveData;
    public final MutableLiveData isLoadingLiveData;
    public final MutableLiveData isLiveData;
    public final MutableLiveData isDvrLiveData;
    public final MutableLiveData streamTypeLiveData;
    public final MutableLiveData seekableLiveData;
    public final MutableLiveData hasPlaylistLiveData;
    public final MutableLiveData isPlayingLiveData;
    public final MutableLiveData isBufferingLiveData;
    public final MutableLiveData isFullscreenLiveData;
    public final MutableLiveData canPlayNextLiveData;
    public final MutableLiveData isLoopingLiveData;
    public final MutableLiveData bufferedPositionLiveData;
    public final MutableLiveData playlistLiveData;
    public final MutableLiveData chapterMarkersLiveData;
    public final MutableLiveData captionsLiveData;
    public final MutableLiveData captionTracksLiveData;
    public final MutableLiveData adDurationLiveData;
    public final MutableLiveData rateLiveData;
    public final MutableLiveData isCastingLiveData;
    public final MutableLiveData isControlsVisibleLiveData;
    public final TaggedHolder chapterProvider;
    public final MutableLiveData titleLiveData;
    public final MutableLiveData subtitleLiveData;
    public final TrackFactory trackFactory;
    public final Handler mainHandler;
    public final PlayerListener errorHandler;
    public final ControlsPresenter2 dispatcher;
    public EventSource playbackEvents;
    public ListenerDispatcher playlistEvents;
    public ListenerDispatcher muteEvents;
    public final ListenerDispatcher fullscreenEvents;
    public EventSource seekEvents;
    public ListenerDispatcher captionEvents;
    public ListenerDispatcher bufferEvents;
    public ListenerDispatcher setupEvents;
    public final DispatcherProvider adapter;
    public ListenerDispatcher adEvents;
    public PlayerSetupController playerModel;
    public SubtitleController chapterTracker;
    public RelatedFeed playerListeners;
    /**
     * Set by onPlayerEvent and onAnalytics. onEnd checks it, and onSeekable consumes it by
     * clearing it and re-evaluating the active state.
     */
    public boolean pendingReload = false;
    /**
     * Together with playlistSize, this feeds updateCanSkip. onProfile updates it, and
     * onPlaylistUpdate updates playlistSize.
     */
    public int currentPlaylistIndex = 0;
    public int playlistSize = 0;
    public final com.google.android.exoplayer2.extractor.flac.a_2 extractorConfig;
    public final ActionDispatcher logger;
    public boolean isAutoplayEnabled;
    public boolean isLooping;
    /**
     * Latest count from onSeek or onCompanion. Captions count as active whenever it is above zero,
     * and attach resets it to zero.
     */
    public int cueCount = 0;

    public PlayerPresenter(
            Handler handler,
            PlayerStateListener listener,
            PlayerSetupController playerModel,
            PlaybackController errorHandler,
            RelatedFeed playerListeners,
            ListenerDispatcher setupEvents,
            EventSource playbackEvents,
            ListenerDispatcher playlistEvents,
            ListenerDispatcher muteEvents,
            ListenerDispatcher fullscreenEvents,
            EventSource seekEvents,
            ListenerDispatcher captionEvents,
            ListenerDispatcher bufferEvents,
            ListenerDispatcher eventEmitter,
            DispatcherProvider adapter,
            ListenerDispatcher adEvents,
            com.google.android.exoplayer2.extractor.flac.a_2 extractorConfig,
            ActionDispatcher logger,
            ControlsPresenter2 dispatcher,
            ControlsVisibility visibility2,
            ControlsVisibility visibility,
            TrackFactory trackFactory,
            ListenerDispatcher seekRangeEvents,
            TaggedHolder chapterProvider,
            SubtitleController chapterTracker
    ) {
        super(
                eventEmitter,
                visibility,
                listener,
                visibility2
        );

        this.playbackEvents = playbackEvents;
        this.playlistEvents = playlistEvents;
        this.muteEvents = muteEvents;
        this.fullscreenEvents = fullscreenEvents;
        this.seekEvents = seekEvents;
        this.captionEvents = captionEvents;
        this.bufferEvents = bufferEvents;
        this.setupEvents = setupEvents;
        this.adapter = adapter;
        this.playerModel = playerModel;
        // Taken from playerModel once at construction. It stays reachable even after release nulls
        // playerModel, and every setActive rule reads its loading flag.
        this.playerState = playerModel.playlistCursor;
        this.errorHandler = errorHandler;
        this.playerListeners = playerListeners;
        this.adEvents = adEvents;
        this.extractorConfig = extractorConfig;
        this.logger = logger;
        this.dispatcher = dispatcher;
        this.mainHandler = handler;
        this.trackFactory = trackFactory;
        this.seekRangeEvents = seekRangeEvents;
        this.chapterProvider = chapterProvider;
        this.chapterTracker = chapterTracker;

        // All holders start without a value. attach seeds most of them, but until then getValue
        // may return null.
        currentTimeLiveData = new MutableLiveData();
        durationLiveData = new MutableLiveData();
        isMutedLiveData = new MutableLiveData();
        hasCaptionsLiveData = new MutableLiveData();
        captionsActiveLiveData = new MutableLiveData();
        isLoadingLiveData = new MutableLiveData();
        isLiveData = new MutableLiveData();
        isDvrLiveData = new MutableLiveData();
        streamTypeLiveData = new MutableLiveData();
        seekableLiveData = new MutableLiveData();
        hasPlaylistLiveData = new MutableLiveData();
        isPlayingLiveData = new MutableLiveData();
        isBufferingLiveData = new MutableLiveData();
        isFullscreenLiveData = new MutableLiveData();
        canPlayNextLiveData = new MutableLiveData();
        isLoopingLiveData = new MutableLiveData();
        bufferedPositionLiveData = new MutableLiveData();
        playlistLiveData = new MutableLiveData();
        chapterMarkersLiveData = new MutableLiveData();
        captionsLiveData = new MutableLiveData();
        captionTracksLiveData = new MutableLiveData();
        adDurationLiveData = new MutableLiveData();
        rateLiveData = new MutableLiveData();
        isCastingLiveData = new MutableLiveData();
        isControlsVisibleLiveData = new MutableLiveData();
        titleLiveData = new MutableLiveData();
        subtitleLiveData = new MutableLiveData();
    }

    @Override
    public final void onSeekRange(player.event.PlaybackEvent event) {
        // updateTime later reads this value back as a DurationHolder. The event data must be a
        // DurationHolder or null, or that cast throws.
        rateLiveData.setValue(event.data);
    }

    @Override
    public final void onChunk(EnabledEventC request) {
        Boolean muted = request.enabled;
        isMutedLiveData.i(muted);
    }

    @Override
    public final void onPlaylistUpdate(PlaylistUpdate chapterCount) {
        // Two or more items count as a playlist. For example, 1 item gives playlistSize 1 and
        // false, and 3 items give true.
        playlistSize = chapterCount.items.size();
        hasPlaylistLiveData.i(chapterCount.items.size() > 1);
    }

    @Override
    public final void onThumbnail(PositionEventB manifest) {
        // A lon of -1 is skipped, so the last buffered position stays in place.
        if (manifest.lon == -1D) {
            return;
        }

        // The product is divided by 100, truncated toward zero by intValue, then made positive.
        // For example, index 33 and lon 10 give 3.3, then 3; index -50 and lon 200 give -100, then
        // 100.
        Integer index = Math.abs((Double.valueOf((manifest.index * manifest.lon) / 100.0).intValue()));
        bufferedPositionLiveData.i(index);
    }

    @Override
    public final void onSeek(ListIndexEvent seekable) {
        captionTracksLiveData.i(seekable.items);

        cueCount = seekable.count;
        // The caption UI is only enabled with at least two tracks. With fewer,
        // captionsActiveLiveData keeps its previous value rather than being reset.
        if (seekable.items.size() >= 2) {
            hasCaptionsLiveData.i(true);
            captionsActiveLiveData.i(cueCount > 0);
        } else {
            hasCaptionsLiveData.i(false);
        }
    }

    @Override
    public final void onEnd() {
        // Stays inactive at the end while a reload is pending. onSeekable later clears the flag
        // and re-evaluates.
        setActive(!pendingReload);
    }

    @Override
    public final void onProfile(PositionSourceEvent audioTrackChangeEvent) {
        // Runs when the playlist item changes and resets per-item state. Time and duration go back
        // to zero only when the position actually differs, so re-announcing the same item keeps
        // the current progress.
        Integer captionMode = 103;
        Double zero = 0.0;
        playlistLiveData.i(new ArrayList<>());
        int previousIndex = this.currentPlaylistIndex;
        int newIndex = audioTrackChangeEvent.position;
        PlaylistItem item = audioTrackChangeEvent.source;
        if (previousIndex != newIndex) {
            durationLiveData.i(zero);
            currentTimeLiveData.i(zero);
        }
        this.currentPlaylistIndex = audioTrackChangeEvent.position;

        // Defaults to 101 and switches to 103 if any track's type array contains 3. Later writes
        // within this call override earlier ones.
        chapterMarkersLiveData.i(101);
        List<CaptionTrack> positionDiscontinuity = item.getTracks();
        if (positionDiscontinuity != null) {
            for (CaptionTrack track : positionDiscontinuity) {
                if (IntArrayUtil.contains(track.getType(), 3)) {
                    chapterMarkersLiveData.i(captionMode);
                }
            }
        }

        // Caption tracks, loading and casting are cleared for the new item. onSeek, onFirstFrame
        // and the other callbacks set them again.
        captionTracksLiveData.i(null);
        hasCaptionsLiveData.i(false);
        isLoadingLiveData.i(false);
        isCastingLiveData.i(false);

        // The event holder must be a PlayerHolder, or the cast throws ClassCastException.
        adDurationLiveData.i(((PlayerHolder) audioTrackChangeEvent.holder).playerState.value);

        List<CaptionTrack> currentTracks = item.getTracks();
        if (currentTracks != null) {
            for (CaptionTrack audioTrack : currentTracks) {
                if (audioTrack.getType() == 3) {
                    chapterMarkersLiveData.i(captionMode);
                }
            }
        }

        String startDetails = item.title;
        // A null title or subtitle becomes an empty string, so observers never receive null from
        // this path.
        if (startDetails == null) {
            startDetails = "";
        }

        String captionTracks = item.subtitle;
        if (captionTracks == null) {
            captionTracks = "";
        }

        titleLiveData.i(startDetails);
        subtitleLiveData.i(captionTracks);
    }

    @Override
    public final void onManifest(EnabledEventB cueEvent) {
        isLoopingLiveData.i(cueEvent.enabled);
        // updateCanSkip reads isLoopingLiveData, so the looping value is stored first.
        updateCanSkip();
    }

    @Override
    public final void onTime(TimeRangeEvent timeEvent) {
        updateTime(timeEvent.position, timeEvent.duration);
    }

    @Override
    public final void onAux(RatioEvent seekEvent) {
        // Controls are shown unless a castManager exists and its a() returns true.
        if (playerModel.castManager == null || !playerModel.castManager.a()) {
            isControlsVisibleLiveData.i(true);
        }
    }

    @Override
    public final void onAdCuesChanged(CallbackAdapter seekableRangeEvent) {
        // Only ever sets hasPlaylistLiveData to true here, never false. The same holds in
        // onAdBreakStart.
        if (seekableRangeEvent.wrappedObject != null) {
            hasPlaylistLiveData.i(true);
        }
    }

    @Override
    public final void onAdBreakStart(HostBridge audioTracksEvent) {
        if (audioTracksEvent.host != null) {
            hasPlaylistLiveData.i(true);
        }
    }

    @Override
    public final void onRequest(SimpleEventU playEvent) {
        // Active only when the player state is not loading and the presenter is not suppressed.
        // onAd, onRefresh, onFirstFrame and onSeekable use the same rule.
        setActive((!playerState.loading && !suppressed));
        updateCanSkip();
    }

    @Override
    public final void onAd(IntValueEvent requestEvent) {
        setActive((!playerState.loading && !suppressed));
    }

    @Override
    public final void onCompanion(IndexEvent2 adEvent) {
        cueCount = adEvent.index;
        captionsActiveLiveData.i(cueCount > 0);
    }

    @Override
    public final void onPlayerEvent(IndexEvent seekRangeEvent) {
        pendingReload = true;
    }

    @Override
    public final void onCueEvent(Player2 adBreakListener) {

    }

    @Override
    public final void setSuppressed(boolean suppressed) {
        // Returns early when the flag is unchanged, so repeated calls do not touch the active
        // state.
        if (this.suppressed == suppressed) {
            return;
        }
        this.suppressed = suppressed;
        PlayerState state = playerState;
        int status = state.status;
        boolean active = false;
        boolean isStatus6 = status == 6;
        boolean isStatus5 = status == 5;
        // Active needs two things. First, not loading and not suppressed. Second, an audio-only
        // module, a started state, or a status of 2, 4, 5 or 6. Because the new suppressed value
        // is checked, suppressing always deactivates. For example, with status 6, not loading, and
        // suppressed set to false, the result is active. The module must be an ExoPlayerAdapter,
        // or the cast throws.
        if ((((ExoPlayerAdapter) playerModel.moduleHolder.module).hasOnlyAudio() || isStatus6
                || state.status == 4 || state.status == 2 || state.started || isStatus5)
                && (!state.loading && !this.suppressed)) {
            active = true;
        }
        setActive(active);
    }

    @Override
    public final void onError(NamedCodeEventB playbackStartEvent) {
        onFirstFrame();
    }

    @Override
    public final void onScrub(RatioEventB bufferEvent) {
        // Duration falls back to 0 when no value has been seen. With 0, updateTime treats the
        // stream as VOD.
        Double duration = (Double) durationLiveData.getValue();
        if (duration == null) {
            duration = 0.0;
        }

        // The ratio is passed in as the current time, not as a fraction of the duration.
        updateTime(bufferEvent.ratio, duration);

        if (playerModel.castManager == null || !playerModel.castManager.a()) {
            isControlsVisibleLiveData.i(false);
        }

        // Sets active without checking loading or suppressed, unlike the other callbacks.
        setActive(true);
    }

    @Override
    public final void onStop(RatioEventC adBreakStartEvent) {
        Double streamSeconds = (adBreakStartEvent.ratio);
        adDurationLiveData.i(streamSeconds);
    }

    @Override
    public final void onRefresh() {
        setActive(!playerState.loading && !suppressed);
    }

    @Override
    public final void onAnalytics(SimpleEventD cuePointChangedEvent) {
        pendingReload = true;
        setActive(false);
    }

    @Override
    public final void onVolume(SimpleEventM adMetadataEvent) {
        // Runs a script through playerModel.jsBridge that serialises playerInstance.getCues() to
        // JSON and hands it to WebResultHandler.getCues.
        playerModel.jsBridge.evaluate("WebResultHandler.getCues(JSON.stringify(playerInstance.getCues()));", true);
    }

    @Override
    public final void onMetadata(NamedCodeEvent streamTypeEvent) {
        onFirstFrame();
    }

    @Override
    public final void onSeekable(SimpleEventZ streamTypeCollectedEvent) {
        // sessionManager is enabled only for audio-only modules here. onFirstFrame enables it
        // unconditionally.
        sessionManager.setEnabled(((ExoPlayerAdapter) playerModel.moduleHolder.module).hasOnlyAudio());
        updateCanSkip();

        // A pending reload is consumed once. The flag is cleared before re-evaluating, so a second
        // call does nothing extra.
        if (pendingReload) {
            pendingReload = false;
            setActive(!playerState.loading && !suppressed);
        }
    }

    /**
     * Shared by onError and onMetadata. It applies the usual active rule, enables sessionManager
     * and marks casting true.
     */
    public final void onFirstFrame() {
        setActive(!playerState.loading && !suppressed);
        sessionManager.setEnabled(true);
        isCastingLiveData.i(true);
    }

    // Chapter data is taken from the chapters controller when one is registered.
    public final LiveData getChapters() {
        // Looks up the CHAPTERS controller. If one is registered, it must be a
        // FullscreenControlsViewModel, or the cast throws.
        ControlsFactory controllerFactory = (ControlsFactory) chapterProvider.controllerFactory;
        HashMap controllers = controllerFactory.controllers;
        ControlType type = ControlType.CHAPTERS;
        FullscreenControlsViewModel chapters = (FullscreenControlsViewModel) (controllers.containsKey(type)
                ? (ControlsPresenter) controllerFactory.controllers.get(type)
                : null);
        if (chapters != null) {
            return chapters.chapterLiveData.chapters;
        }
        // The fallback is a new empty holder on every call. Nothing else writes to it, so its
        // observers never receive values. getChapterTitles and getMuted follow the same pattern.
        return new MutableLiveData();
    }

    public final LiveData getChapterTitles() {
        ControlsFactory controllerFactory = (ControlsFactory) chapterProvider.controllerFactory;
        HashMap controllers = controllerFactory.controllers;
        ControlType type = ControlType.CHAPTERS;
        FullscreenControlsViewModel chapters = (FullscreenControlsViewModel) (controllers.containsKey(type)
                ? (ControlsPresenter) controllerFactory.controllers.get(type)
                : null);
        if (chapters != null) {
            return chapters.chapterLiveData.chapterTitles;
        }
        // Without a chapters controller, the returned holder starts with an empty string.
        return new MutableLiveData("");
    }

    public final void updateCanSkip() {
        // A next item exists only before the last index. For example, index 2 with size 5 is true,
        // index 4 with size 5 is false, and size 0 gives -1, so false.
        boolean hasNext = currentPlaylistIndex < (playlistSize - 1);
        Boolean looping = (Boolean) isLoopingLiveData.getValue();
        // A looping value of null, meaning none has been stored yet, counts as false.
        boolean canSkip = looping != null ? looping : false;
        canPlayNextLiveData.i(canSkip && hasNext);
    }

    @Override
    public final void attach(PlaybackConfig config) {
        // The superclass attach runs first, then registrations, then defaults. Each registration
        // here has a matching unregister in detach.
        super.attach(config);
        titleLiveData.i("");
        subtitleLiveData.i("");
        playerListeners.listeners.add(this);

        setupEvents.register(SetupEvent.SETUP_ERROR, this);
        setupEvents.register(SetupEvent.READY, this);

        playbackEvents.register(PlaybackEvent.FIRST_FRAME, this);
        playbackEvents.register(PlaybackEvent.PLAYBACK_RATE_CHANGED, this);
        playbackEvents.register(PlaybackEvent.PLAY, this);
        playbackEvents.register(PlaybackEvent.BUFFER, this);
        playbackEvents.register(PlaybackEvent.PAUSE, this);
        playbackEvents.register(PlaybackEvent.ERROR, this);

        playlistEvents.register(PlaylistEvent.PLAYLIST_ITEM, this);
        playlistEvents.register(PlaylistEvent.PLAYLIST, this);
        playlistEvents.register(PlaylistEvent.PLAYLIST_COMPLETE, this);

        muteEvents.register(VolumeEvent.MUTE, this);
        fullscreenEvents.register(FullscreenEvent.FULLSCREEN, this);

        seekEvents.register(SeekEvent.SEEKED, this);
        seekEvents.register(SeekEvent.SEEK, this);
        seekEvents.register(SeekEvent.TIME, this);

        captionEvents.register(CaptionEvent.CAPTIONS_LIST, this);
        captionEvents.register(CaptionEvent.CAPTIONS_CHANGED, this);

        bufferEvents.register(BufferEvent.BUFFER_CHANGE, this);

        adEvents.register(AdEvent.AD_BREAK_START, this);
        adEvents.register(AdEvent.AD_BREAK_END, this);

        seekRangeEvents.register(PlayerEventType.SEEK_RANGE, this);

        List playlist = config.playlist;
        durationLiveData.i(0.0);
        currentTimeLiveData.i(0.0);
        Boolean mute = config.mute;
        // A null mute setting becomes false. hasPlaylistLiveData follows the same
        // more-than-one-item rule as onPlaylistUpdate, with a null playlist giving false.
        isMutedLiveData.i(mute != null ? mute : false);
        hasCaptionsLiveData.i(false);
        captionsActiveLiveData.i(false);
        isLoadingLiveData.i(false);
        isLoopingLiveData.i(false);
        isLiveData.i(false);
        isDvrLiveData.i(false);
        hasPlaylistLiveData.i(playlist != null && playlist.size() > 1);
        isPlayingLiveData.i(false);
        isBufferingLiveData.i(false);

        ControlsConfig controlsConfig = config.controlsConfig;
        // config.controlsConfig must not be null, since its fields are read directly.
        isAutoplayEnabled = controlsConfig.autoplay;
        isLooping = controlsConfig.looping;
        isFullscreenLiveData.i(controlsConfig.fullscreen);
        canPlayNextLiveData.i(false);
        // On the main thread, the ForwardingObserver is posted straight to the dispatcher's
        // callbacks. From any other thread, a TaskRunnable is posted through mainHandler instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatcher.callbacks.post(new ForwardingObserver(this, 0));
        } else {
            mainHandler.post(new TaskRunnable(this, 22, dispatcher));
        }

        streamTypeLiveData.i(StreamType.UNKNOWN);
        playerModel.castController.listeners.add(this);
        captionTracksLiveData.i(null);
        adDurationLiveData.i(null);

        // Resets the cue count so captions start inactive for the new configuration.
        cueCount = 0;
    }

    public final void updateTime(double currentTime, double duration) {
        // The stream type is decoded from duration. Exactly -1 means live, anything below -1 means
        // DVR, and anything else means VOD. For example, -120 gives DVR and 600 gives VOD.
        if (duration == -1.0D) {
            isLiveData.i(true);
            isDvrLiveData.i(false);
            streamTypeLiveData.i(StreamType.LIVE);
        } else if (duration < -1.0D) {
            isDvrLiveData.i(true);
            isLiveData.i(false);
            streamTypeLiveData.i(StreamType.DVR);
        } else {
            streamTypeLiveData.i(StreamType.VOD);
            isLiveData.i(false);
            isDvrLiveData.i(false);
        }

        durationLiveData.i(duration);

        DurationHolder playbackRateEvent = (DurationHolder) rateLiveData.getValue();
        // The threshold is the DurationHolder's seconds, or 30 when rateLiveData holds no value.
        long seconds = playbackRateEvent != null ? playbackRateEvent.seconds : 30L;
        double seekable = currentTime;

        // A negative time is shifted by the absolute duration. For example, time -30 with duration
        // -120 gives 90.
        if (currentTime < 0.0D) {
            seekable = currentTime + Math.abs(duration);
        }

        currentTimeLiveData.i(seekable);
        // Live streams always count as seekable. Otherwise the position must reach the threshold;
        // for example, 10 against the default 30 gives false.
        seekableLiveData.i(duration == -1D || seekable >= (double) seconds);
    }

    public final LiveData getMuted() {
        ControlsFactory controllerFactory = (ControlsFactory) chapterProvider.controllerFactory;
        HashMap controllers = controllerFactory.controllers;
        ControlType type = ControlType.CHAPTERS;
        FullscreenControlsViewModel chapters = (FullscreenControlsViewModel) (controllers.containsKey(type)
                ? (ControlsPresenter) controllerFactory.controllers.get(type)
                : null);
        if (chapters != null) {
            return chapters.chapterLiveData.muted;
        }
        // Without a chapters controller, the returned holder starts as FALSE.
        return new MutableLiveData(Boolean.FALSE);
    }

    @Override
    public final void detach() {
        // Undoes everything attach registered, plus the castController and playerListeners
        // entries. It dereferences the dispatcher fields, so it must run before release.
        super.detach();
        setupEvents.unregister(SetupEvent.SETUP_ERROR, this);
        setupEvents.unregister(SetupEvent.READY, this);

        playbackEvents.unregister(PlaybackEvent.FIRST_FRAME, this);
        playbackEvents.unregister(PlaybackEvent.PLAYBACK_RATE_CHANGED, this);
        playbackEvents.unregister(PlaybackEvent.PLAY, this);
        playbackEvents.unregister(PlaybackEvent.BUFFER, this);
        playbackEvents.unregister(PlaybackEvent.PAUSE, this);
        playbackEvents.unregister(PlaybackEvent.ERROR, this);

        playlistEvents.unregister(PlaylistEvent.PLAYLIST, this);
        playlistEvents.unregister(PlaylistEvent.PLAYLIST_ITEM, this);
        playlistEvents.unregister(PlaylistEvent.PLAYLIST_COMPLETE, this);
        muteEvents.unregister(VolumeEvent.MUTE, this);

        fullscreenEvents.unregister(FullscreenEvent.FULLSCREEN, this);

        seekEvents.unregister(SeekEvent.SEEK, this);
        seekEvents.unregister(SeekEvent.SEEKED, this);
        seekEvents.unregister(SeekEvent.TIME, this);

        captionEvents.unregister(CaptionEvent.CAPTIONS_LIST, this);
        captionEvents.unregister(CaptionEvent.CAPTIONS_CHANGED, this);

        bufferEvents.unregister(BufferEvent.BUFFER_CHANGE, this);

        adEvents.unregister(AdEvent.AD_BREAK_START, this);
        adEvents.unregister(AdEvent.AD_BREAK_END, this);
        seekRangeEvents.unregister(PlayerEventType.SEEK_RANGE, this);
        playerModel.castController.listeners.remove(this);
        playerListeners.listeners.remove(this);
    }

    @Override
    public final void release() {
        // Drops references so this presenter no longer reaches the dispatchers or the model. The
        // final fields, such as fullscreenEvents, adapter and the LiveData holders, stay set.
        super.release();
        playbackEvents = null;
        playlistEvents = null;
        muteEvents = null;
        seekEvents = null;
        captionEvents = null;
        bufferEvents = null;
        setupEvents = null;
        adEvents = null;
        seekRangeEvents = null;

        playerModel = null;
        chapterTracker = null;
        playerListeners = null;
    }
}
