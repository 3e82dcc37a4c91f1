/*
 * Playback-control view model that turns player, playlist, seek, ad, cast and setup callbacks into
 * LiveData flags for a controls view: play, pause, rewind, fast forward, skip, close, captions,
 * seek, seekbar, ad skip, title, subtitle, live state and playback visibility. attach stores the
 * PlaybackConfig, seeds every flag and registers this object on seven event dispatchers; detach
 * unregisters it and clears the config; release drops the remaining references. Shared fields
 * (errorState, pendingUpdate, atLiveEdge, behindLive, playlistSize and the inherited suppressed)
 * carry state from one callback to the next. Callbacks that read config dereference it, so they
 * must only run between attach and detach.
 */
package app.controls;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.webkit.internal.MultiTypeAdapter;
import player.config.PlaybackConfig;
import player.control.PlaybackController;
import player.control.PlayerListener;
import app.event2.EnabledEventB;
import app.event2.FlagEvent;
import app.event2.IndexEvent;
import app.event2.IntValueEvent;
import app.event2.NamedCodeEvent;
import app.event2.NamedCodeEventB;
import app.event2.PlaylistUpdate;
import app.event2.PositionSourceEvent;
import app.event2.RatioEvent;
import app.event2.RatioEventB;
import app.event2.SimpleEventD;
import app.event2.SimpleEventU;
import app.event2.SimpleEventZ;
import app.event2.TimeRangeEvent;
import events.EventSource;
import events.ListenerDispatcher;
import events2.AdEvent;
import events2.CastEvent;
import events2.FullscreenEvent;
import events2.PlaybackEvent;
import events2.PlaylistEvent;
import events2.SeekEvent;
import events2.SetupEvent;
import app.handlers.InjectionFactory;
import listeners.AdListener2;
import listeners.AnalyticsListener2;
import listeners.AuxListener;
import listeners.CuePointListener;
import listeners.DrmListener;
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
import listeners.SeekableListener;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import app.player.PlayerSetupController;
import app.player.PlayerState;
import player2.ExoPlayerAdapter;
import player3.PlayerStateListener;
import player.ui.controls.ControlsVisibility;

public final class PlaybackControlsViewModel extends ToggleControlBase
        implements AdListener2, PlayerEventListener, DrmListener, EndListener, MetadataListener, ManifestListener,
                   RequestListener, SeekableListener, RefreshListener, ProfileListener, QualityListener,
                   AnalyticsListener2, AuxListener, ScrubListener, ErrorListener, CuePointListener {
    public MultiTypeAdapter adapter;
    public PlaybackConfig config;
    public boolean autoStart;
    /**
     * Set by onError and onMetadata and cleared only by reset2; while it is set, onManifest keeps
     * seek and seekbar disabled.
     */
    public boolean errorState = false;
    /**
     * Set by onAdBreakStart and reset2. The next onSeekable consumes it once, re-evaluates
     * activity and calls updateState.
     */
    public boolean pendingUpdate = false;
    /**
     * Set by reset2 and cleared by onSeeked and onSeekable.
     */
    public boolean resetPending = false;
    /**
     * True while the last cue-point endTime was exactly -1. While it is true, onRequest and
     * onSeekable leave rewind and fast forward as they are.
     */
    public boolean atLiveEdge = false;
    /**
     * True while the last cue-point endTime was below -1.
     */
    public boolean behindLive = false;
    /**
     * Copied into adSkipEnabled on each onSeekable call.
     */
    public boolean allowSkip;
    /**
     * Taken from the last onProfile event.
     */
    public int position = 0;
    public final MutableLiveData playEnabled;
    public final MutableLiveData pauseEnabled;
    public final MutableLiveData hasMultipleItems;
    public final MutableLiveData rewindEnabled;
    public final MutableLiveData fastForwardEnabled;
    public final MutableLiveData skipEnabled;
    public final MutableLiveData closeEnabled;
    public final MutableLiveData captionsEnabled;
    public final MutableLiveData title;
    public final MutableLiveData seekEnabled;
    public final MutableLiveData subtitle;
    public final MutableLiveData seekbarEnabled;
    public final MutableLiveData adSkipEnabled;
    public final MutableLiveData liveState;
    public final MutableLiveData playbackVisible;
    public final PlayerListener playerListener;
    public final PlayerState playerState;
    public EventSource playbackEvents;
    public final ListenerDispatcher castEvents;
    public ListenerDispatcher playlistEvents;
    public EventSource seekEvents;
    public ListenerDispatcher setupEvents;
    public ListenerDispatcher adEvents;
    public ListenerDispatcher fullscreenEvents;
    /**
     * Item count from the last playlist update; a value above 1 makes hasMultipleItems true. For
     * example, 3 items gives true and 1 item gives false.
     */
    public int playlistSize = 0;
    public InjectionFactory injectionFactory;
    public PlayerSetupController playerSetup;
    public PlaybackControlsViewModel(PlayerStateListener stateListener, PlayerSetupController setupController, PlaybackController playerController,
                                     InjectionFactory injectionFactory, ListenerDispatcher setupEvents, ListenerDispatcher events, EventSource playbackEvents, 
                                     ListenerDispatcher playlistEvents, EventSource seekEvents, ListenerDispatcher adEvents, ListenerDispatcher fullscreenEvents, 
                                     ListenerDispatcher castEvents, ControlsVisibility visibilityState, ControlsVisibility visibilityLiveData, PlayerState playerState, MultiTypeAdapter multiTypeAdapter) {
        super(events, visibilityLiveData, stateListener, visibilityState);
        this.playEnabled = new MutableLiveData();
        this.pauseEnabled = new MutableLiveData();
        this.hasMultipleItems = new MutableLiveData();
        this.rewindEnabled = new MutableLiveData();
        this.fastForwardEnabled = new MutableLiveData();
        this.skipEnabled = new MutableLiveData();
        this.closeEnabled = new MutableLiveData();
        this.captionsEnabled = new MutableLiveData();
        this.title = new MutableLiveData();
        this.seekEnabled = new MutableLiveData();
        this.subtitle = new MutableLiveData();
        this.seekbarEnabled = new MutableLiveData();
        this.adSkipEnabled = new MutableLiveData();
        this.liveState = new MutableLiveData();
        this.playbackVisible = new MutableLiveData();
        this.adapter = multiTypeAdapter;
        this.playerSetup = setupController;
        this.playerListener = playerController;
        this.injectionFactory = injectionFactory;
        this.setupEvents = setupEvents;
        this.playbackEvents = playbackEvents;
        this.playlistEvents = playlistEvents;
        this.seekEvents = seekEvents;
        this.adEvents = adEvents;
        this.fullscreenEvents = fullscreenEvents;
        this.castEvents = castEvents;
        this.playerState = playerState;
    }

    @Override
    public final void onDrm(FlagEvent flagEvent) {
        // The old skip value is read before it is overwritten below. Rewind and fast forward are
        // enabled only if skip was not enabled; a skip value that was never set counts as false.
        Boolean skipOnInitialStart = (Boolean) this.skipEnabled.getValue();
        boolean flag = skipOnInitialStart != null ? skipOnInitialStart : false;
        this.hasMultipleItems.i(this.playlistSize > 1);
        this.rewindEnabled.i(!flag);
        this.fastForwardEnabled.i(!flag);
        this.skipEnabled.i(Boolean.FALSE);
        this.playEnabled.i(Boolean.FALSE);
        this.pauseEnabled.i(Boolean.FALSE);
        this.closeEnabled.i(Boolean.TRUE);
        // The defaults above (close shown, play hidden) apply when the event flag is true. A false
        // flag switches to play shown and close hidden.
        if (!flagEvent.flag) {
            this.playEnabled.i(Boolean.TRUE);
            this.pauseEnabled.i(Boolean.FALSE);
            this.closeEnabled.i(Boolean.FALSE);
        }
        // Activity is recomputed after the flags are set, so a non-showable player state hides the
        // controls even though the flags changed.
        this.setActive(this.canShowControls());
    }

    @Override
    public final void onError(NamedCodeEventB namedCodeEventB) {
        // The flag is set before resetting so that later manifest updates keep seek disabled until
        // reset2.
        this.errorState = true;
        this.resetControls();
    }

    @Override
    public final void onVisibilityChanged(boolean visibilityChanged) {
        // Skips the work when suppression is unchanged; canShowControls returns false whenever
        // suppressed is true.
        if (this.suppressed == visibilityChanged) {
            return;
        }

        suppressed = visibilityChanged;
        setActive(this.canShowControls());
    }

    @Override
    public final void onScrub(RatioEventB ratioEventB) {
        int n = 1;
        com.jwplayer.b.g_2 castManager = this.playerSetup.castManager;
        // n becomes 0 when castManager is null or its a() returns false, and only then are the
        // controls forced active.
        if (castManager == null || !castManager.a()) {
            n = 0;
        }

        if (n == 0) {
            this.setActive(Boolean.TRUE);
        }
    }

    @Override
    public final void onRequest(SimpleEventU simpleEventU) {
        boolean playerLoading = this.playerState.loading;
        // This checks only loading and suppression, not the player-state list in canShowControls.
        this.setActive(!(playerLoading || this.suppressed));
        this.playEnabled.i(Boolean.TRUE);
        this.pauseEnabled.i(Boolean.FALSE);
        this.closeEnabled.i(Boolean.FALSE);
        this.skipEnabled.i(Boolean.FALSE);
        this.hasMultipleItems.i(this.playlistSize > 1);
        // At the live edge, rewind and fast forward keep the values that onCuePoints set.
        if (!this.atLiveEdge) {
            this.rewindEnabled.i(true);
            this.fastForwardEnabled.i(true);
        }
    }

    @Override
    public final void onPlayerEvent(IndexEvent indexEvent) {
        // Every such event deactivates the controls, whatever the flags say.
        this.setActive(false);
    }

    @Override
    public final void onSeeked() {
        this.resetPending = false;
        boolean playerLoading = this.playerState.loading;
        this.setActive(!(playerLoading || this.suppressed));
        this.skipEnabled.i(Boolean.TRUE);
        this.playEnabled.i(Boolean.FALSE);
        this.pauseEnabled.i(Boolean.FALSE);
        this.hasMultipleItems.i(Boolean.FALSE);
        this.rewindEnabled.i(Boolean.FALSE);
        this.fastForwardEnabled.i(Boolean.FALSE);
        this.closeEnabled.i(Boolean.FALSE);
        LiveData liveData = this.liveState;
        MutableLiveData live = this.seekEnabled;
        PlaybackConfig conf = this.config;
        // Seek is enabled only when seekConfig (null counts as true) and liveState are both true.
        // For example, seekConfig null and liveState true gives true, and liveState never set
        // gives false. config must be non-null here, so this must not run after detach.
        Boolean b2 = conf.seekConfig;
        boolean flag = b2 != null ? b2 : true;
        boolean isLive = liveData.getValue() != null ? (Boolean) liveData.getValue() : false;
        Boolean b3 = flag && isLive;
        live.i(b3);

        MutableLiveData seek = this.seekbarEnabled;
        conf = this.config;
        // The same rule with scrubConfig decides seekbarEnabled.
        b2 = conf.scrubConfig;
        flag = b2 != null ? b2 : true;
        isLive = liveData.getValue() != null ? (Boolean) liveData.getValue() : false;

        seek.i(flag && isLive ? Boolean.TRUE : Boolean.FALSE);
        this.playbackVisible.i(Boolean.FALSE);
    }

    @Override
    public final void onManifest(EnabledEventB enabledEventB) {
        // liveState and captionsEnabled both mirror the enabled flag.
        this.liveState.i(enabledEventB.enabled);
        boolean enabled = enabledEventB.enabled;
        this.captionsEnabled.i(enabled);
        Boolean seekConfig = this.config.seekConfig;
        // For example, seekConfig false disables seek whatever enabled is, and an earlier error
        // also keeps it disabled.
        this.seekEnabled.i((seekConfig != null ? seekConfig : true) && enabled && !this.errorState);
        Boolean scrubConfig = this.config.scrubConfig;
        this.seekbarEnabled.i((scrubConfig != null ? scrubConfig : true) && enabled && !this.errorState);
    }

    @Override
    public final void onAnalytics(SimpleEventD simpleEventD) {
        // Every such event runs the full reset in reset2.
        this.reset2();
    }

    @Override
    public final void onPlaylistUpdate(PlaylistUpdate playlistUpdate) {
        this.playlistSize = playlistUpdate.items.size();
    }

    @Override
    public final void onAux(RatioEvent ratioEvent) {
        boolean castActive = false;
        com.jwplayer.b.g_2 castManager = this.playerSetup.castManager;
        // The controls are deactivated unless castManager exists and its a() returns true.
        if (castManager != null && castManager.a()) {
            castActive = true;
        }
        if (!castActive){
            setActive(false);
        }
    }

    @Override
    public final void onEnd() {
        // Close is shown and play, pause and skip are hidden; rewind, fast forward and the seek
        // flags are left as they are.
        this.setActive(!(this.playerState.loading || this.suppressed));
        this.skipEnabled.i(Boolean.FALSE);
        this.playEnabled.i(Boolean.FALSE);
        this.pauseEnabled.i(Boolean.FALSE);
        this.closeEnabled.i(Boolean.TRUE);
    }

    public final void resetControls() {
        // Activity is updated first, then all nine button and visibility flags are cleared. Title,
        // subtitle, captions and the seek flags are left unchanged.
        this.setActive(this.canShowControls());
        this.hasMultipleItems.i(Boolean.FALSE);
        this.rewindEnabled.i(Boolean.FALSE);
        this.fastForwardEnabled.i(Boolean.FALSE);
        this.skipEnabled.i(Boolean.FALSE);
        this.closeEnabled.i(Boolean.FALSE);
        this.playEnabled.i(Boolean.FALSE);
        this.pauseEnabled.i(Boolean.FALSE);
        this.adSkipEnabled.i(Boolean.FALSE);
        this.playbackVisible.i(Boolean.FALSE);
    }

    @Override
    public final void onAdBreakStart(IntValueEvent intValueEvent) {
        // The activity refresh is deferred to the next onSeekable through this flag.
        this.pendingUpdate = true;
    }

    @Override
    public final void onSeekable(SimpleEventZ simpleEventZ) {
        this.resetPending = false;
        this.playbackVisible.i(Boolean.FALSE);
        this.playEnabled.i(Boolean.FALSE);
        // Pause is shown instead of play.
        this.pauseEnabled.i(Boolean.TRUE);
        if (!this.atLiveEdge) {
            this.rewindEnabled.i(Boolean.TRUE);
            this.fastForwardEnabled.i(Boolean.TRUE);
        }

        this.closeEnabled.i(Boolean.FALSE);
        this.skipEnabled.i(Boolean.FALSE);

        // For example, a playlist of 2 items shows multi-item controls.
        this.hasMultipleItems.i(this.playlistSize > 1);
        LiveData liveData = this.liveState;
        MutableLiveData live = this.seekEnabled;
        PlaybackConfig conf = this.config;
        Boolean b2 = conf.seekConfig;
        boolean flag = b2 != null ? b2 : true;
        boolean isLive = liveData.getValue() != null ? (Boolean) liveData.getValue() : false;
        // Seek controls stay off for audio-only playback; the player is only queried when still needed
        b2 = flag && isLive && !((ExoPlayerAdapter) this.playerSetup.moduleHolder.player).hasOnlyAudio();
        live.i(b2);

        MutableLiveData seek = this.seekbarEnabled;
        conf = this.config;
        b2 = conf.scrubConfig;
        flag = b2 != null ? b2 : true;
        isLive = liveData.getValue() != null ? (Boolean) liveData.getValue() : false;
        // The cast throws ClassCastException if the module's player is not an ExoPlayerAdapter.
        // Because of short-circuiting, hasOnlyAudio is not called when scrub is off or liveState
        // is false.
        b2 = flag && isLive && !((ExoPlayerAdapter) this.playerSetup.moduleHolder.player).hasOnlyAudio();
        seek.i(b2);

        this.adSkipEnabled.i(this.allowSkip);
        // The flag is cleared before use, so one ad-break start or reset2 triggers only one
        // refresh. The ternary evaluates to loading || suppressed, so this works the same as
        // onRequest's check.
        if (this.pendingUpdate) {
            this.pendingUpdate = false;
            this.setActive(!(this.playerState.loading || this.suppressed ? true : false));
            this.updateState();
        }
    }

    // Controls may only be shown in these player states, and never while loading or suppressed
    public final boolean canShowControls(){
        // For example, state 2 while not loading and not suppressed returns true; state 3 returns
        // false unless the live flag is set, and the live flag allows any state number.
        int playerState = this.playerState.state;
        boolean state = playerState == 2 || playerState == 6
                        || this.playerState.live || playerState == 4 || playerState == 5;
        return state && !this.playerState.loading && !this.suppressed;
    }

    @Override
    public final void onMetadata(NamedCodeEvent namedCodeEvent) {
        // This follows the same path as onError: errorState is set, then the controls are reset.
        this.errorState = true;
        this.resetControls();
    }

    @Override
    public final void onProfile(PositionSourceEvent positionSourceEvent) {
        PlaylistItem adMeta = positionSourceEvent.source;
        // A null title or subtitle becomes an empty string, so observers never receive null from
        // here.
        this.title.i(adMeta.title != null ? adMeta.title : "");
        this.subtitle.i(adMeta.subtitle != null ? adMeta.subtitle : "");
        this.position = positionSourceEvent.position;
        // Suppression is cleared without a setActive call, so activity is not recomputed until a
        // later callback.
        this.suppressed = false;
    }

    @Override
    public final void onCuePoints(TimeRangeEvent timeRangeEvent) {
        // The local named start holds endTime. The value -1 marks the live edge, values below -1
        // mark behind-live, and anything above -1 clears both states.
        double start = timeRangeEvent.endTime;

        boolean iS = (start == -1.0D && atLiveEdge);
        boolean iEnd = ((start < -1.0D) && behindLive);

        // Nothing to update when the state is unchanged
        if (iS || iEnd) {
            return;
        }

        MutableLiveData rewind = rewindEnabled;
        // For example, endTime -5 sets behindLive and enables rewind and fast forward; the check
        // below then clears atLiveEdge, because -5 is not -1.
        if (start < -1.0D) {
            behindLive = true;
            rewind.i(Boolean.TRUE);
            rewind = fastForwardEnabled;
            rewind.i(Boolean.TRUE);
        } else {
            behindLive = false;
        }

        double currentdt = timeRangeEvent.endTime;

        // For example, endTime -1 clears behindLive above and here sets atLiveEdge and disables
        // rewind and fast forward. endTime 10 clears both states and leaves the buttons untouched.
        if (currentdt == -1.0D) {
            atLiveEdge = true;
            rewindEnabled.i(Boolean.FALSE);
            fastForwardEnabled.i(Boolean.FALSE);
        } else {
            atLiveEdge = false;
        }
    }

    @Override
    public final void attach(PlaybackConfig playbackControlView) {
        // The base attach runs first, and config is stored before the seek defaults below read it.
        super.attach(playbackControlView);
        this.config = playbackControlView;
        this.playEnabled.i(Boolean.FALSE);
        this.pauseEnabled.i(Boolean.FALSE);
        this.hasMultipleItems.i(Boolean.FALSE);
        this.rewindEnabled.i(Boolean.FALSE);
        this.skipEnabled.i(Boolean.FALSE);
        this.fastForwardEnabled.i(Boolean.FALSE);
        this.closeEnabled.i(Boolean.FALSE);
        this.captionsEnabled.i(Boolean.FALSE);
        this.liveState.i(Boolean.FALSE);
        // Playback visibility starts true; every other button flag starts false.
        this.playbackVisible.i(Boolean.TRUE);
        // Each registration here has a matching removal in detach; castEvents is final and is not
        // nulled by release.
        this.setupEvents.addListener(SetupEvent.READY, this);
        this.setupEvents.addListener(SetupEvent.SETUP_ERROR, this);
        this.playbackEvents.addListener(PlaybackEvent.ERROR, this);
        this.playbackEvents.addListener(PlaybackEvent.PLAY, this);
        this.playbackEvents.addListener(PlaybackEvent.PAUSE, this);
        this.playbackEvents.addListener(PlaybackEvent.BUFFER, this);
        this.playlistEvents.addListener(PlaylistEvent.PLAYLIST_COMPLETE, this);
        this.playlistEvents.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
        this.playlistEvents.addListener(PlaylistEvent.PLAYLIST, this);
        this.seekEvents.addListener(SeekEvent.SEEKED, this);
        this.seekEvents.addListener(SeekEvent.SEEK, this);
        this.seekEvents.addListener(SeekEvent.TIME, this);
        this.adEvents.addListener(AdEvent.AD_BREAK_START, this);
        this.adEvents.addListener(AdEvent.AD_BREAK_END, this);
        this.fullscreenEvents.addListener(FullscreenEvent.FULLSCREEN, this);
        this.castEvents.addListener(CastEvent.CAST, this);
        this.title.i("");
        this.subtitle.i("");
        // Seek and seekbar start enabled unless the config turns them off; a null setting counts
        // as true.
        MutableLiveData<Boolean> seek = this.seekEnabled;
        PlaybackConfig conf = this.config;
        Boolean config = conf.seekConfig;
        Boolean seekConfig = config != null ? config : true;
        seek.i(seekConfig);
        seek = this.seekbarEnabled;
        conf = this.config;
        config = conf.scrubConfig;
        seekConfig = config != null ? config : true;
        seek.i(seekConfig);
        // Throws NullPointerException if pluginConfig is null.
        this.autoStart = playbackControlView.pluginConfig.liveStart;
    }

    @Override
    public final void detach() {
        super.detach();
        this.setupEvents.removeListener(SetupEvent.SETUP_ERROR, this);
        this.setupEvents.removeListener(SetupEvent.READY, this);
        this.playbackEvents.removeListener(PlaybackEvent.PLAY, this);
        this.playbackEvents.removeListener(PlaybackEvent.PAUSE, this);
        this.playbackEvents.removeListener(PlaybackEvent.ERROR, this);
        this.playbackEvents.removeListener(PlaybackEvent.BUFFER, this);
        this.playlistEvents.removeListener(PlaylistEvent.PLAYLIST_COMPLETE, this);
        this.playlistEvents.removeListener(PlaylistEvent.PLAYLIST_ITEM, this);
        this.playlistEvents.removeListener(PlaylistEvent.PLAYLIST, this);
        this.seekEvents.removeListener(SeekEvent.SEEK, this);
        this.seekEvents.removeListener(SeekEvent.SEEKED, this);
        this.seekEvents.removeListener(SeekEvent.TIME, this);
        this.adEvents.removeListener(AdEvent.AD_BREAK_START, this);
        this.adEvents.removeListener(AdEvent.AD_BREAK_END, this);
        this.fullscreenEvents.removeListener(FullscreenEvent.FULLSCREEN, this);
        this.castEvents.removeListener(CastEvent.CAST, this);
        // Once config is cleared, onSeeked, onManifest and onSeekable would throw
        // NullPointerException until the next attach.
        this.config = null;
    }

    @Override
    public final void release() {
        super.release();
        // Dispatchers are nulled here, so detach must run before release.
        this.playerSetup = null;
        this.injectionFactory = null;
        this.playbackEvents = null;
        this.playlistEvents = null;
        this.seekEvents = null;
        this.setupEvents = null;
        this.adEvents = null;
        this.fullscreenEvents = null;
        this.adapter = null;
    }

    public final void reset2() {
        // Clears error and suppression so later manifest and visibility updates act normally
        // again.
        this.errorState = false;
        this.suppressed = false;
        this.resetPending = true;
        // Arms the one-shot refresh in onSeekable.
        this.pendingUpdate = true;

        MutableLiveData playEnabled = this.playEnabled;
        playEnabled.i(Boolean.TRUE);

        MutableLiveData pauseEnabled = this.pauseEnabled;
        pauseEnabled.i(Boolean.FALSE);

        MutableLiveData skipEnabled = this.skipEnabled;
        skipEnabled.i(Boolean.FALSE);

        MutableLiveData closeEnabled = this.closeEnabled;
        closeEnabled.i(Boolean.FALSE);

        MutableLiveData hasMultiple = this.hasMultipleItems;
        hasMultiple.i(Boolean.FALSE);

        MutableLiveData rewindEnabled = this.rewindEnabled;
        rewindEnabled.i(Boolean.FALSE);

        MutableLiveData fastForwardEnabled = this.fastForwardEnabled;
        fastForwardEnabled.i(Boolean.FALSE);

        MutableLiveData playbackVisible = this.playbackVisible;
        // Play is shown and every other control is hidden until later events enable them.
        playbackVisible.i(Boolean.TRUE);

        MutableLiveData seekEnabled = this.seekEnabled;
        seekEnabled.i(Boolean.FALSE);

        MutableLiveData seekbarEnabled = this.seekbarEnabled;
        seekbarEnabled.i(Boolean.FALSE);

        MutableLiveData adSkipEnabled = this.adSkipEnabled;
        adSkipEnabled.i(Boolean.FALSE);

        // Calls the base setActive directly with TRUE, without consulting canShowControls.
        super.setActive(Boolean.TRUE);
    }
}
