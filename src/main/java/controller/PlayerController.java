/*
 * Connects a public player API to the player's internal holders, presenters and a script bridge,
 * and ties them to host lifecycle callbacks. The constructor registers for resume, pause and
 * destroy events, queues a controls task and starts an "se" timer on the tracker it is given.
 * onResume stamps each tracker with the current time, and onStart later pushes every timer forward
 * by the time since that stamp and reattaches the viewability listeners. onDestroy detaches those
 * listeners, releases presenters and marks the controller destroyed, after which setConfig does
 * nothing. Commands either write state or send fixed script strings, and
 * addListener/removeListener route each event type to one dispatcher or listener set.
 */
package controller;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.k1_2;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import components.ComponentHolder;

import player.config.ConfigBuilder;
import player.config.ControlsConfig;
import player.config.PlaybackConfig;

import player.ui.controls.ControlsFactory;
import player.ui.controls.ControlsVisibility;

import app.fullscreen.OrientationLock;

import dispatch.UiActionHandler;

import event.PlayerEventListener;
import app.event2.PlayerEventType;

import events.EventSource;
import events.LifecycleListener;
import events.ListenerDispatcher;

import events2.AdEvent;
import events2.AdViewEvent;
import events2.AudioEvent;
import events2.BufferEvent;
import events2.CaptionEvent;
import events2.CastEvent;
import events2.ControlsEvent;
import events2.FullscreenEvent;
import events2.LevelsEvent;
import events2.MetadataEvent;
import events2.PlaybackEvent;
import events2.PlayerStateEvent;
import events2.PlaylistEvent;
import events2.SeekEvent;
import events2.SetupEvent;
import events2.ViewableEvent;
import events2.VolumeEvent;

import app.ui.base.BaseStateHolderFragment;

import holders.ConfigHolder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import kr.co.branetor.kplayer.R;

import lifecycle.DestroyAwareListener;
import lifecycle.LifecycleEvent;
import lifecycle.ResumeAwareListener;
import lifecycle.StartAwareListener;

import logging.LogCategory;

import player2.PlayerControl;

import app.metadata.CueListenerRegistry;
import app.metadata.PlaylistHolder;

import modules.ModuleHolder;

import org.json.JSONArray;

import player.control.AdClickHandler;
import player.control.PlaybackController;
import player.control.SessionHolder;

import app.player.CommandHolder;
import app.player.PlayerSetupController;
import app.player.PlayerState;

import playerapi.ControlType;
import com.jwplayer.pub.api.JWPlayer;

import app.controls.ControlsPresenter;
import app.controls.MetadataPresenter;
import app.controls.PlaybackControlsViewModel;
import app.controls.PlayerPresenter;

import registry.ListenerRegistry;

import runnables.ControlsHideTask;

import setup.ContextModule;

import app.task.TaskRunnable;

import telemetry.EventTimer;
import telemetry.MetricsReporter;
import telemetry.TtffTracker;

import viewability.MediaInfo;
import app.player2.ViewabilityController;

import viewport.ViewportHolder;

import views.ViewBinderHolder;

/**
 * Implements the lifecycle listeners and JWPlayer. Public calls go to the holders, presenters and
 * script bridge passed in; listener calls are routed to one dispatcher or set per event category.
 */
public final class PlayerController implements DestroyAwareListener, ResumeAwareListener, StartAwareListener, JWPlayer {
    /**
     * Playlist binding that onDestroy detaches from its listener and clears; nothing else here
     * reads it.
     */
    public final PlaylistHolder listenerBinding;
    /**
     * Used in two roles: as a member of lifecycleHost's viewable listeners (added in onStart,
     * removed in onDestroy) and as the dispatcher for VIEWABLE registrations in addListener and
     * removeListener.
     */
    public final LifecycleListener viewabilityListener;
    public final ListenerDispatcher audioEventBus;
    public final ListenerDispatcher captionEventBus;
    /**
     * Receives playback commands; its playbackState is the state that stop() resets.
     */
    public final PlaybackController playerCommands;
    /**
     * Looked up by ControlType in stop() to reach the overlay, control bar and center-controls
     * presenters; each lookup may return null.
     */
    public final ControlsFactory viewRegistry;
    /**
     * Holds the controls factory and store that setConfig reconfigures and onDestroy releases,
     * plus an extra object that setConfig casts to a Handler.
     */
    public final ComponentHolder componentHolder;
    /**
     * Carries the script session and the state object that setMuted writes.
     */
    public final SessionHolder volumeHolder;
    public final ListenerDispatcher qualityEventBus;
    public final ListenerRegistry listenerRegistry;
    /**
     * Script executor used by playAd and skipAd.
     */
    public final CommandHolder scriptBridge;
    /**
     * Set once by onDestroy and never cleared; setConfig checks it and returns early, so a
     * destroyed controller ignores new configurations, including the reload that stop() can
     * trigger.
     */
    public boolean destroyed;
    public final PlayerState playerState;
    public final CueListenerRegistry subscriptionMap;
    public final ListenerDispatcher setupEventBus;
    public final ListenerDispatcher bufferEventBus;
    public final ListenerDispatcher fullscreenEventBus;
    /**
     * Starts true and afterwards mirrors the real visibility of the subtitle container as read
     * back in setSubtitlesVisible; it keeps its old value if the container can't be found.
     */
    public boolean subtitlesVisible = true;
    public final EventSource metadataEventSource;
    public final ListenerDispatcher playlistEventBus;
    public final AdClickHandler adScriptBridge;
    /**
     * Handler the constructor and onDestroy post ControlsHideTask instances to, so that work runs
     * on the handler's thread after the current call returns.
     */
    public final Handler mainHandler;
    /**
     * Receives the full configuration at the end of setConfig and the fullscreen flag from
     * setControlsVisible.
     */
    public final PlayerSetupController controlsLayout;
    /**
     * Owns the viewableListeners collection that onStart adds pageListener and viewabilityListener
     * to and onDestroy removes them from.
     */
    public final ViewabilityController lifecycleHost;
    public final EventSource seekEventSource;
    public final ListenerDispatcher castEventBus;
    public final UiActionHandler analyticsSet;
    /**
     * Dispatcher for the playback events (play, pause, buffer, idle, complete, first frame, rate
     * change, warning, error).
     */
    public final EventSource primaryEventSource;
    public final ListenerDispatcher adEventBus;
    /**
     * Copy-on-write set of time-to-first-frame trackers; iteration works on a snapshot, so the
     * lifecycle loops are not disturbed by concurrent adds, and adding the same tracker twice
     * keeps one entry.
     */
    public final CopyOnWriteArraySet trackerSet = new CopyOnWriteArraySet();
    public final ListenerDispatcher controlsEventBus;
    public final ConfigHolder configHolder;
    public final ListenerDispatcher uiEventBus;
    /**
     * Viewable listener that is added and removed together with viewabilityListener in onStart and
     * onDestroy.
     */
    public final LifecycleListener pageListener;
    public final ListenerDispatcher menuEventBus;
    public final ListenerDispatcher volumeEventBus;
    public final ModuleHolder moduleHolder;
    public final ViewBinderHolder viewHost;

    /**
     * Only stores the collaborators it receives, except that initialComponents and tracker are
     * used once below and lifecycleEventDispatcher is used only to register this instance.
     */
    public PlayerController(LifecycleEventDispatcher lifecycleEventDispatcher, Handler handler, ViewBinderHolder viewHost, ViewportHolder viewportHolder, PlayerSetupController controlsLayout, ComponentHolder initialComponents, PlayerState playerState, ConfigHolder configHolder, ListenerRegistry listenerRegistry, UiActionHandler analyticsSet, CueListenerRegistry subscriptionMap, TtffTracker tracker, ViewabilityController lifecycleHost, LifecycleListener pageListener, EventSource primaryEventSource, ListenerDispatcher adEventBus, ListenerDispatcher audioEventBus, ListenerDispatcher bufferEventBus, ListenerDispatcher captionEventBus, ListenerDispatcher controlsEventBus, EventSource metadataEventSource, ListenerDispatcher playlistEventBus, ListenerDispatcher qualityEventBus, ListenerDispatcher uiEventBus, ListenerDispatcher menuEventBus, EventSource seekEventSource, LifecycleListener viewabilityListener, ListenerDispatcher volumeEventBus, ListenerDispatcher setupEventBus, ListenerDispatcher fullscreenEventBus, ListenerDispatcher castEventBus, ControlsFactory viewRegistry, ComponentHolder componentHolder, ModuleHolder moduleHolder, PlaylistHolder listenerBinding, CommandHolder scriptBridge, AdClickHandler adScriptBridge, SessionHolder volumeHolder, PlaybackController playerCommands) {
        this.mainHandler = handler;
        this.viewHost = viewHost;
        this.controlsLayout = controlsLayout;
        this.playerState = playerState;
        this.configHolder = configHolder;
        this.listenerRegistry = listenerRegistry;
        this.scriptBridge = scriptBridge;
        this.adScriptBridge = adScriptBridge;
        this.volumeHolder = volumeHolder;
        this.analyticsSet = analyticsSet;
        this.subscriptionMap = subscriptionMap;
        this.lifecycleHost = lifecycleHost;
        this.pageListener = pageListener;
        this.primaryEventSource = primaryEventSource;
        this.adEventBus = adEventBus;
        this.audioEventBus = audioEventBus;
        this.bufferEventBus = bufferEventBus;
        this.captionEventBus = captionEventBus;
        this.controlsEventBus = controlsEventBus;
        this.metadataEventSource = metadataEventSource;
        this.playlistEventBus = playlistEventBus;
        this.qualityEventBus = qualityEventBus;
        this.uiEventBus = uiEventBus;
        this.menuEventBus = menuEventBus;
        this.seekEventSource = seekEventSource;
        this.viewabilityListener = viewabilityListener;
        this.volumeEventBus = volumeEventBus;
        this.setupEventBus = setupEventBus;
        this.fullscreenEventBus = fullscreenEventBus;
        this.castEventBus = castEventBus;
        this.viewRegistry = viewRegistry;
        this.componentHolder = componentHolder;
        this.moduleHolder = moduleHolder;
        this.listenerBinding = listenerBinding;
        this.playerCommands = playerCommands;
        // Registers this instance for resume, pause and destroy events; the dispatcher then calls
        // back into the listener methods this class implements.
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        // Posting defers the task until the handler's looper processes its queue, so it runs only
        // after this constructor has finished, even when the handler belongs to the current
        // thread.
        handler.post(new ControlsHideTask(initialComponents, 9));
        // The tracker is added before the loop, so at this point the set holds only this one
        // tracker and the loop touches only it.
        this.trackerSet.add(tracker);
        Iterator it = this.trackerSet.iterator();
        while (it.hasNext()) {
            TtffTracker ttffTracker = (TtffTracker) it.next();
            MetricsReporter metricsReporter = ttffTracker.collector;
            // A new "se" timer goes into the tracker's collector map under that key, replacing any
            // timer already stored there; onStart later shifts this timer together with the
            // others.
            EventTimer eventTimer = new EventTimer("se");
            metricsReporter.timers.put("se", eventTimer);
        }
    }

    @Override
    public final void onDestroy() {
        // Set first, so any setConfig call made after this point, including one posted from
        // elsewhere, returns without reconfiguring.
        this.destroyed = true;
        // The release work in this task runs later on the handler's thread, while the steps below
        // run right away.
        this.mainHandler.post(new ControlsHideTask(this, 8));
        ViewabilityController viewabilityController = this.lifecycleHost;
        // Undoes the two additions made in onStart so lifecycleHost stops notifying these
        // listeners after destroy.
        viewabilityController.viewableListeners.remove(this.pageListener);
        viewabilityController.viewableListeners.remove(this.viewabilityListener);
        ControlsFactory controlsFactory = (ControlsFactory) this.componentHolder.controlsFactory;
        HashMap hashMap = controlsFactory.controllersByElement;
        // Every presenter is released before the map is cleared, so the factory keeps no
        // references to presenters that are no longer usable.
        Iterator it = hashMap.values().iterator();
        while (it.hasNext()) {
            ((ControlsPresenter) it.next()).release();
        }
        hashMap.clear();
        PlaylistHolder playlistHolder = this.listenerBinding;
        PlayerControl playerControl = playlistHolder.currentItem;
        if (playerControl != null) {
            ((MediaInfo) playerControl.getMediaInfo()).getClass();
        }
        // The holder must be removed from its listener's holders before the field is nulled on the
        // next line, because listener is read here; this step expects listener to be non-null.
        playlistHolder.listener.holders.remove(playlistHolder);
        playlistHolder.listener = null;
        // Clearing both references lets the holder drop the listener and the current item it was
        // tied to.
        playlistHolder.currentItem = null;
    }

    @Override
    public final void onResume() {
        this.moduleHolder.getClass();
        Iterator it = this.trackerSet.iterator();
        // Each tracker gets the current elapsedRealtime as its stamp; onStart measures the time
        // spent away from this value.
        while (it.hasNext()) {
            TtffTracker ttffTracker = (TtffTracker) it.next();
            ttffTracker.getClass();
            // elapsedRealtime is monotonic and keeps counting during device sleep, so the
            // difference measured in onStart can't go negative because of a wall-clock change.
            ttffTracker.ttffTimeMs = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public final void onStart() {
        ViewabilityController viewabilityController = this.lifecycleHost;
        // Re-adds the listeners that onDestroy removes, so viewability notifications resume
        // whenever the host starts again.
        viewabilityController.viewableListeners.add(this.pageListener);
        viewabilityController.viewableListeners.add(this.viewabilityListener);
        Iterator it = this.trackerSet.iterator();
        while (it.hasNext()) {
            TtffTracker ttffTracker = (TtffTracker) it.next();
            // A stamp of 0 or less is treated as never stamped by onResume and skips the shift.
            // For example, with a stamp of 10000 ms and a current time of 12500 ms, 2500 ms is
            // added to the offsetMs of every timer in the collector, "se" included. The stamp
            // isn't cleared afterwards, so a second onStart without a new onResume adds the whole
            // time since that same stamp again.
            if (ttffTracker.ttffTimeMs > 0) {
                // Shift every running timer by the time spent away.
                long elapsed = SystemClock.elapsedRealtime() - ttffTracker.ttffTimeMs;
                for (Object entry : ttffTracker.collector.timers.entrySet()) {
                    ((EventTimer) ((Map.Entry) entry).getValue()).offsetMs += elapsed;
                }
            }
        }
    }

    /**
     * One flag is written to both holders, so through this method the two fields can't be set to
     * different values.
     */
    public final void setDisplayEnabled(boolean enabled) {
        this.controlsLayout.adPending = enabled;
        this.playerState.ended = enabled;
    }

    public final void pausePlayback() {
        this.playerCommands.play();
    }

    public final void resumePlayback() {
        this.playerCommands.pause();
    }

    /**
     * Each argument is added as a string element, and JSONArray's string form quotes and escapes
     * it; for example, arguments "a" and "b" give the script playerInstance.playAd(["a","b"]);,
     * and no arguments give playerInstance.playAd([]);.
     */
    public final void playAd(String... values) {
        JSONArray array = new JSONArray();
        for (String value : values) {
            array.put(value);
        }
        String script = String.format("playerInstance.playAd(%s);", array);
        // Unlike skipAd, this call passes a log category, so the ads category is attached to the
        // execution.
        this.scriptBridge.executor.execute(script, true, LogCategory.ADS);
    }

    /**
     * The event type's ordinal is looked up in EventTypeSwitchMap's table, and the resulting case
     * number picks one dispatcher and one event constant. The boolean returned is whatever the
     * chosen dispatcher or set returns for the add; types whose table value matches no case return
     * false without registering anything. Any change here has to be mirrored case for case in
     * removeListener, or a listener could be added under one event and not be removable.
     */
    public final boolean addListener(final PlayerEventType playerEventType, final PlayerEventListener playerEventListener) {
        // The locals only alias the fields (ListenerDispatcher values are assignable to
        // EventSource); some cases below use the fields directly and reach the same objects.
        final EventSource metadataDispatcher = this.metadataEventSource;
        final EventSource menuDispatcher = this.menuEventBus;
        final EventSource setupDispatcher = this.setupEventBus;
        final EventSource volumeDispatcher = this.volumeEventBus;
        final EventSource audioDispatcher = this.audioEventBus;
        final EventSource uiDispatcher = this.uiEventBus;
        final EventSource captionDispatcher = this.captionEventBus;
        final EventSource controlsDispatcher = this.controlsEventBus;
        final EventSource playlistDispatcher = this.playlistEventBus;
        final EventSource seekDispatcher = this.seekEventSource;
        final EventSource qualityDispatcher = this.qualityEventBus;
        final EventSource primaryDispatcher = this.primaryEventSource;
        final EventSource adDispatcher = this.adEventBus;
        switch (EventTypeSwitchMap.$SwitchMap$event$PlayerEventType[playerEventType.ordinal()]) {
            case 1:
                // Cases 1 to 3 go to the UI dispatcher under PlayerStateEvent constants, not to
                // the playback dispatcher used by cases 28 onward.
                return uiDispatcher.addListener(PlayerStateEvent.PLAY, playerEventListener);
            case 2:
                return uiDispatcher.addListener(PlayerStateEvent.CLOSE, playerEventListener);
            case 3:
                return uiDispatcher.addListener(PlayerStateEvent.OPEN, playerEventListener);
            case 4:
                return captionDispatcher.addListener(CaptionEvent.CAPTION_TEXT, playerEventListener);
            case 5:
                return captionDispatcher.addListener(CaptionEvent.CAPTIONS_LIST, playerEventListener);
            case 6:
                return captionDispatcher.addListener(CaptionEvent.CAPTIONS_CHANGED, playerEventListener);
            case 7:
                return metadataDispatcher.addListener(MetadataEvent.META, playerEventListener);
            case 8:
                return metadataDispatcher.addListener(MetadataEvent.METADATA_CUE_PARSED, playerEventListener);
            case 9:
                return this.bufferEventBus.addListener(BufferEvent.BUFFER_CHANGE, playerEventListener);
            case 10:
                return controlsDispatcher.addListener(ControlsEvent.CONTROLS, playerEventListener);
            case 11:
                return controlsDispatcher.addListener(ControlsEvent.CONTROLBAR_VISIBILITY, playerEventListener);
            case 12:
                return playlistDispatcher.addListener(PlaylistEvent.PLAYLIST_COMPLETE, playerEventListener);
            case 13:
                return primaryDispatcher.addListener(PlaybackEvent.COMPLETE, playerEventListener);
            case 14:
                return controlsDispatcher.addListener(ControlsEvent.DISPLAY_CLICK, playerEventListener);
            case 15:
                return primaryDispatcher.addListener(PlaybackEvent.FIRST_FRAME, playerEventListener);
            case 16:
                return seekDispatcher.addListener(SeekEvent.SEEKED, playerEventListener);
            case 17:
                return primaryDispatcher.addListener(PlaybackEvent.PLAYBACK_RATE_CHANGED, playerEventListener);
            case 18:
                // This case registers on the viewability listener object itself instead of on one
                // of the dispatcher fields.
                return viewabilityListener.addListener(ViewableEvent.VIEWABLE, playerEventListener);
            case 19:
                // The listener is cast to BaseStateHolderFragment, so any other listener type
                // throws ClassCastException here instead of returning false; because the set is a
                // copy-on-write set, adding an already present listener returns false.
                return ((CopyOnWriteArraySet) this.analyticsSet.listeners).add((BaseStateHolderFragment) playerEventListener);
            case 20:
                // Only a null listener can be registered here.
                if (playerEventListener != null) {
                    throw new ClassCastException();
                }
                return this.subscriptionMap.listeners.add(null);
            case 21:
                // Same cast rule as case 19: only BaseStateHolderFragment listeners can be added
                // to this registry, and other types throw ClassCastException.
                return this.listenerRegistry.listeners.add((BaseStateHolderFragment) playerEventListener);
            case 22:
                return menuDispatcher.addListener(AdViewEvent.OPEN, playerEventListener);
            case 23:
                return menuDispatcher.addListener(AdViewEvent.CLOSE, playerEventListener);
            case 24:
                return setupDispatcher.addListener(SetupEvent.READY, playerEventListener);
            case 25:
                return setupDispatcher.addListener(SetupEvent.SETUP_ERROR, playerEventListener);
            case 26:
                return playlistDispatcher.addListener(PlaylistEvent.PLAYLIST, playerEventListener);
            case 27:
                return playlistDispatcher.addListener(PlaylistEvent.PLAYLIST_ITEM, playerEventListener);
            case 28:
                return primaryDispatcher.addListener(PlaybackEvent.PLAY, playerEventListener);
            case 29:
                return primaryDispatcher.addListener(PlaybackEvent.PAUSE, playerEventListener);
            case 30:
                return primaryDispatcher.addListener(PlaybackEvent.BUFFER, playerEventListener);
            case 31:
                return primaryDispatcher.addListener(PlaybackEvent.IDLE, playerEventListener);
            case 32:
                return primaryDispatcher.addListener(PlaybackEvent.WARNING, playerEventListener);
            case 33:
                return primaryDispatcher.addListener(PlaybackEvent.ERROR, playerEventListener);
            case 34:
                return seekDispatcher.addListener(SeekEvent.SEEK, playerEventListener);
            case 35:
                return seekDispatcher.addListener(SeekEvent.TIME, playerEventListener);
            case 36:
                return this.fullscreenEventBus.addListener(FullscreenEvent.FULLSCREEN, playerEventListener);
            case 37:
                return this.castEventBus.addListener(CastEvent.CAST, playerEventListener);
            case 38:
                return qualityDispatcher.addListener(LevelsEvent.LEVELS, playerEventListener);
            case 39:
                return qualityDispatcher.addListener(LevelsEvent.LEVELS_CHANGED, playerEventListener);
            case 40:
                // Uses the field directly; it is the same dispatcher as qualityDispatcher in cases
                // 38 and 39.
                return this.qualityEventBus.addListener(LevelsEvent.VISUAL_QUALITY, playerEventListener);
            case 41:
                return audioDispatcher.addListener(AudioEvent.AUDIO_TRACKS, playerEventListener);
            case 42:
                return volumeDispatcher.addListener(VolumeEvent.MUTE, playerEventListener);
            case 43:
                return volumeDispatcher.addListener(VolumeEvent.VOLUME, playerEventListener);
            case 44:
                return audioDispatcher.addListener(AudioEvent.AUDIO_TRACK_CHANGED, playerEventListener);
            case 45:
                // Cases 45 to 64 all go to the ad dispatcher, with one AdEvent constant per event
                // type.
                return adDispatcher.addListener(AdEvent.AD_BREAK_START, playerEventListener);
            case 46:
                return adDispatcher.addListener(AdEvent.AD_BREAK_END, playerEventListener);
            case 47:
                return adDispatcher.addListener(AdEvent.AD_BREAK_IGNORED, playerEventListener);
            case 48:
                return adDispatcher.addListener(AdEvent.AD_CLICK, playerEventListener);
            case 49:
                return adDispatcher.addListener(AdEvent.AD_COMPANIONS, playerEventListener);
            case 50:
                return adDispatcher.addListener(AdEvent.AD_COMPLETE, playerEventListener);
            case 51:
                return adDispatcher.addListener(AdEvent.AD_ERROR, playerEventListener);
            case 52:
                return adDispatcher.addListener(AdEvent.AD_WARNING, playerEventListener);
            case 53:
                return adDispatcher.addListener(AdEvent.AD_IMPRESSION, playerEventListener);
            case 54:
                return adDispatcher.addListener(AdEvent.AD_META, playerEventListener);
            case 55:
                return adDispatcher.addListener(AdEvent.AD_PAUSE, playerEventListener);
            case 56:
                return adDispatcher.addListener(AdEvent.AD_PLAY, playerEventListener);
            case 57:
                return adDispatcher.addListener(AdEvent.AD_REQUEST, playerEventListener);
            case 58:
                return adDispatcher.addListener(AdEvent.AD_SCHEDULE, playerEventListener);
            case 59:
                return adDispatcher.addListener(AdEvent.AD_SKIPPED, playerEventListener);
            case 60:
                return adDispatcher.addListener(AdEvent.AD_STARTED, playerEventListener);
            case 61:
                return adDispatcher.addListener(AdEvent.AD_TIME, playerEventListener);
            case 62:
                return adDispatcher.addListener(AdEvent.BEFORE_PLAY, playerEventListener);
            case 63:
                return adDispatcher.addListener(AdEvent.BEFORE_COMPLETE, playerEventListener);
            case 64:
                return adDispatcher.addListener(AdEvent.AD_VIEWABLE_IMPRESSION, playerEventListener);
            default:
                return false;
        }
    }

    /**
     * Applies a full playback configuration: it stores it as the session, resets the controls
     * factory's transition flags, updates tracks, rebuilds the enabled control set and finally
     * runs controlsLayout.setup. The track update and the control flag pass run right away on the
     * main thread, but off it they are posted, so they can finish after setup has already run with
     * the same config.
     */
    public final void setConfig(PlaybackConfig playbackConfig) {
        if (this.destroyed) {
            return;
        }
        // Stored first so that stop() can rebuild a configuration from this session later.
        this.playerState.session = playbackConfig;
        ComponentHolder componentHolder = this.componentHolder;
        ControlsFactory controlsFactory = (ControlsFactory) componentHolder.controlsFactory;
        k1_2 controlStore = (k1_2) componentHolder.store;
        ControlsVisibility controlsVisibility = controlsFactory.controlsVisibility;
        // Both flags are cleared before the track update, so that update starts from a state that
        // is neither in transition nor stalled.
        controlsVisibility.inTransition = false;
        controlsVisibility.stalled = false;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            controlsFactory.updateTracks(playbackConfig);
        } else {
            // Off the main thread the update is queued on the factory's handler with the config
            // captured, so it runs later on that handler's thread.
            controlsFactory.handler.post(new TaskRunnable(controlsFactory, 18, playbackConfig));
        }
        ControlsConfig controlsConfig = playbackConfig.controlsConfig;
        controlsConfig.getClass();
        // Collects one ControlType per true flag; for example, a config with only overlay and
        // controlbar set gives {OVERLAY, CONTROLBAR}, and a config with all flags false gives an
        // empty set.
        HashSet hashSet = new HashSet();
        if (controlsConfig.overlay) {
            hashSet.add(ControlType.OVERLAY);
        }
        if (controlsConfig.controlbar) {
            hashSet.add(ControlType.CONTROLBAR);
        }
        if (controlsConfig.centerControls) {
            hashSet.add(ControlType.CENTER_CONTROLS);
        }
        if (controlsConfig.nextUp) {
            hashSet.add(ControlType.NEXT_UP);
        }
        if (controlsConfig.sideSeek) {
            hashSet.add(ControlType.SIDE_SEEK);
        }
        if (controlsConfig.error) {
            hashSet.add(ControlType.ERROR);
        }
        if (controlsConfig.playlist) {
            hashSet.add(ControlType.PLAYLIST);
        }
        if (controlsConfig.settingsMenu) {
            hashSet.add(ControlType.SETTINGS_MENU);
        }
        if (controlsConfig.settingsQualitySubmenu) {
            hashSet.add(ControlType.SETTINGS_QUALITY_SUBMENU);
        }
        if (controlsConfig.settingsCaptionsSubmenu) {
            hashSet.add(ControlType.SETTINGS_CAPTIONS_SUBMENU);
        }
        if (controlsConfig.settingsPlaybackSubmenu) {
            hashSet.add(ControlType.SETTINGS_PLAYBACK_SUBMENU);
        }
        if (controlsConfig.settingsAudioTracksSubmenu) {
            hashSet.add(ControlType.SETTINGS_AUDIOTRACKS_SUBMENU);
        }
        if (controlsConfig.playerControlsContainer) {
            hashSet.add(ControlType.PLAYER_CONTROLS_CONTAINER);
        }
        if (controlsConfig.castingMenu) {
            hashSet.add(ControlType.CASTING_MENU);
        }
        if (controlsConfig.chapters) {
            hashSet.add(ControlType.CHAPTERS);
        }
        if (controlsConfig.adsControl) {
            hashSet.add(ControlType.ADS_CONTROL);
        }
        // The new set replaces the previous one, so types turned off in this config no longer
        // appear in it.
        controlStore.b = hashSet;
        ContextModule contextModule = new ContextModule(15);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ControlType[] controlTypes = ControlType.values();
            // On the main thread every ControlType value is passed to addFlag, not only those in
            // the new set; the ContextModule created above is used only in the posted branch.
            for (int i = 0; i < controlTypes.length; i++) {
                ContextModule.addFlag(controlStore, controlTypes[i]);
            }
        } else {
            ((Handler) componentHolder.extra).post(new ControlsHideTask(componentHolder, contextModule));
        }
        // Runs synchronously on the calling thread in both branches.
        this.controlsLayout.setup(playbackConfig);
    }

    public final void setControlsVisible(boolean fullscreen, boolean resumeReady) {
        ComponentHolder componentHolder = (ComponentHolder) this.configHolder.componentHolder;
        // resumeReady is written only when the config holder already has a component holder; the
        // fullscreen flag below is forwarded either way.
        if (componentHolder != null) {
            ((OrientationLock) componentHolder.extra).resumeReady = resumeReady;
        }
        this.controlsLayout.setFullscreen(fullscreen);
    }

    public final void setMuted(boolean muted) {
        SessionHolder sessionHolder = this.volumeHolder;
        // With muted true the script is playerInstance.setMute(true);, and with false it is
        // playerInstance.setMute(false);.
        sessionHolder.session.execute("playerInstance.setMute(" + muted + ");", true);
        // The local mute state is updated right after the script is handed over; the return of
        // execute isn't read, so this doesn't wait for any result of the script.
        sessionHolder.state.muted = muted;
    }

    public final void setPlaybackRate(double rate) {
        // Calls made while playerState.loading is set are dropped, not queued for later.
        if (this.playerState.loading) {
            return;
        }
        this.playerCommands.seekTo(rate);
    }

    public final void setSubtitlesVisible(boolean visible) {
        // The subtitle container is looked up each time, so a layout without it makes this method
        // do nothing.
        View view = (FrameLayout) this.viewHost.findViewById(R.id.container_subtitles);
        if (view != null) {
            // 0 and 4 are View.VISIBLE and View.INVISIBLE; an invisible container still takes up
            // its space in the layout, unlike GONE.
            view.setVisibility(visible ? 0 : 4);
            // The flag is read back from the view instead of copied from the argument, so it
            // matches what the view actually holds.
            this.subtitlesVisible = view.getVisibility() == 0;
        }
    }

    public final void skipAd() {
        // Sends a fixed script with no arguments; unlike playAd no log category is passed.
        this.scriptBridge.executor.execute("playerInstance.skipAd();", true);
    }

    public final void stop() {
        PlayerState playerState = this.playerState;
        // At a retry count of exactly 3 the player is reloaded instead of stopped: the stored
        // session is rebuilt with the current item index and passed to setConfig. For example,
        // counts of 2 or 4 take the normal stop path below, and if the controller is already
        // destroyed the reload does nothing because setConfig returns early.
        if (playerState.retryCount == 3) {
            ConfigBuilder configBuilder = new ConfigBuilder(playerState.session);
            configBuilder.itemIndex = playerState.itemIndex;
            setConfig(configBuilder.build());
            return;
        }
        PlaybackController playbackController = this.playerCommands;
        // The reset is applied to the playback controller's own state object, while the retry
        // check above reads this.playerState.
        PlayerState commandState = playbackController.playbackState;
        // Status 1 with loading cleared and the retry count, position, buffered position and
        // duration all set to zero puts the state back to its start before the stop script is
        // sent.
        commandState.status = 1;
        commandState.loading = false;
        commandState.retryCount = 0;
        commandState.position = 0.0d;
        commandState.bufferedPosition = 0.0d;
        commandState.duration = 0.0d;
        // The state reset above happens before the script call, so the local state is already
        // cleared when the stop command goes out.
        playbackController.playerApi.execute("playerInstance.stop();", true);
        // Each presenter is looked up by its control type and skipped when absent, so stop() works
        // when a control type has no presenter.
        if (this.viewRegistry.controllersByElement.get(ControlType.OVERLAY) != null) {
            ((MetadataPresenter) this.viewRegistry.controllersByElement.get(ControlType.OVERLAY)).setActive(Boolean.TRUE);
        }
        if (this.viewRegistry.controllersByElement.get(ControlType.CONTROLBAR) != null) {
            PlayerPresenter playerPresenter = (PlayerPresenter) this.viewRegistry.controllersByElement.get(ControlType.CONTROLBAR);
            // The control bar is marked for reload before it is deactivated, so the flag is
            // already set when setActive(FALSE) runs.
            playerPresenter.pendingReload = true;
            playerPresenter.setActive(Boolean.FALSE);
        }
        if (this.viewRegistry.controllersByElement.get(ControlType.CENTER_CONTROLS) != null) {
            ((PlaybackControlsViewModel) this.viewRegistry.controllersByElement.get(ControlType.CENTER_CONTROLS)).reset2();
        }
    }

    /**
     * Reverses addListener with the same ordinal table and case numbers, returning what the chosen
     * dispatcher or set returns for the removal; types that match no case return false. Cases 19
     * and 21 cast the listener to BaseStateHolderFragment, so other types throw ClassCastException
     * instead of returning false.
     */
    public final boolean removeListener(final PlayerEventType playerEventType, final PlayerEventListener playerEventListener) {
        final EventSource metadataDispatcher = this.metadataEventSource;
        final EventSource menuDispatcher = this.menuEventBus;
        final EventSource setupDispatcher = this.setupEventBus;
        final EventSource volumeDispatcher = this.volumeEventBus;
        final EventSource audioDispatcher = this.audioEventBus;
        final EventSource uiDispatcher = this.uiEventBus;
        final EventSource captionDispatcher = this.captionEventBus;
        final EventSource controlsDispatcher = this.controlsEventBus;
        final EventSource playlistDispatcher = this.playlistEventBus;
        final EventSource seekDispatcher = this.seekEventSource;
        final EventSource qualityDispatcher = this.qualityEventBus;
        final EventSource primaryDispatcher = this.primaryEventSource;
        final EventSource adDispatcher = this.adEventBus;
        switch (EventTypeSwitchMap.$SwitchMap$event$PlayerEventType[playerEventType.ordinal()]) {
            case 1:
                return uiDispatcher.removeListener(PlayerStateEvent.PLAY, playerEventListener);
            case 2:
                return uiDispatcher.removeListener(PlayerStateEvent.CLOSE, playerEventListener);
            case 3:
                return uiDispatcher.removeListener(PlayerStateEvent.OPEN, playerEventListener);
            case 4:
                return captionDispatcher.removeListener(CaptionEvent.CAPTION_TEXT, playerEventListener);
            case 5:
                return captionDispatcher.removeListener(CaptionEvent.CAPTIONS_LIST, playerEventListener);
            case 6:
                return captionDispatcher.removeListener(CaptionEvent.CAPTIONS_CHANGED, playerEventListener);
            case 7:
                return metadataDispatcher.removeListener(MetadataEvent.META, playerEventListener);
            case 8:
                return metadataDispatcher.removeListener(MetadataEvent.METADATA_CUE_PARSED, playerEventListener);
            case 9:
                return this.bufferEventBus.removeListener(BufferEvent.BUFFER_CHANGE, playerEventListener);
            case 10:
                return controlsDispatcher.removeListener(ControlsEvent.CONTROLS, playerEventListener);
            case 11:
                return controlsDispatcher.removeListener(ControlsEvent.CONTROLBAR_VISIBILITY, playerEventListener);
            case 12:
                return playlistDispatcher.removeListener(PlaylistEvent.PLAYLIST_COMPLETE, playerEventListener);
            case 13:
                return primaryDispatcher.removeListener(PlaybackEvent.COMPLETE, playerEventListener);
            case 14:
                return controlsDispatcher.removeListener(ControlsEvent.DISPLAY_CLICK, playerEventListener);
            case 15:
                return primaryDispatcher.removeListener(PlaybackEvent.FIRST_FRAME, playerEventListener);
            case 16:
                return seekDispatcher.removeListener(SeekEvent.SEEKED, playerEventListener);
            case 17:
                return primaryDispatcher.removeListener(PlaybackEvent.PLAYBACK_RATE_CHANGED, playerEventListener);
            case 18:
                // Removal happens on the viewability listener object, the same place case 18 of
                // addListener registers on.
                return viewabilityListener.removeListener(ViewableEvent.VIEWABLE, playerEventListener);
            case 19:
                return ((CopyOnWriteArraySet) this.analyticsSet.listeners).remove((BaseStateHolderFragment) playerEventListener);
            case 20:
                // Only a null listener can be registered here.
                if (playerEventListener != null) {
                    throw new ClassCastException();
                }
                return this.subscriptionMap.listeners.remove(null);
            case 21:
                return this.listenerRegistry.listeners.remove((BaseStateHolderFragment) playerEventListener);
            case 22:
                return menuDispatcher.removeListener(AdViewEvent.OPEN, playerEventListener);
            case 23:
                return menuDispatcher.removeListener(AdViewEvent.CLOSE, playerEventListener);
            case 24:
                return setupDispatcher.removeListener(SetupEvent.READY, playerEventListener);
            case 25:
                return setupDispatcher.removeListener(SetupEvent.SETUP_ERROR, playerEventListener);
            case 26:
                // Uses the field directly; it is the same dispatcher as playlistDispatcher in case
                // 12, so these removals match the additions in addListener.
                return this.playlistEventBus.removeListener(PlaylistEvent.PLAYLIST, playerEventListener);
            case 27:
                return this.playlistEventBus.removeListener(PlaylistEvent.PLAYLIST_ITEM, playerEventListener);
            case 28:
                return primaryDispatcher.removeListener(PlaybackEvent.PLAY, playerEventListener);
            case 29:
                return primaryDispatcher.removeListener(PlaybackEvent.PAUSE, playerEventListener);
            case 30:
                return primaryDispatcher.removeListener(PlaybackEvent.BUFFER, playerEventListener);
            case 31:
                return primaryDispatcher.removeListener(PlaybackEvent.IDLE, playerEventListener);
            case 32:
                return primaryDispatcher.removeListener(PlaybackEvent.WARNING, playerEventListener);
            case 33:
                return primaryDispatcher.removeListener(PlaybackEvent.ERROR, playerEventListener);
            case 34:
                return seekDispatcher.removeListener(SeekEvent.SEEK, playerEventListener);
            case 35:
                return seekDispatcher.removeListener(SeekEvent.TIME, playerEventListener);
            case 36:
                return this.fullscreenEventBus.removeListener(FullscreenEvent.FULLSCREEN, playerEventListener);
            case 37:
                return this.castEventBus.removeListener(CastEvent.CAST, playerEventListener);
            case 38:
                return qualityDispatcher.removeListener(LevelsEvent.LEVELS, playerEventListener);
            case 39:
                return qualityDispatcher.removeListener(LevelsEvent.LEVELS_CHANGED, playerEventListener);
            case 40:
                // Same object as qualityDispatcher, matching case 40 of addListener.
                return this.qualityEventBus.removeListener(LevelsEvent.VISUAL_QUALITY, playerEventListener);
            case 41:
                return audioDispatcher.removeListener(AudioEvent.AUDIO_TRACKS, playerEventListener);
            case 42:
                return volumeDispatcher.removeListener(VolumeEvent.MUTE, playerEventListener);
            case 43:
                return volumeDispatcher.removeListener(VolumeEvent.VOLUME, playerEventListener);
            case 44:
                return audioDispatcher.removeListener(AudioEvent.AUDIO_TRACK_CHANGED, playerEventListener);
            case 45:
                // Cases 45 to 64 remove from the ad dispatcher with the same AdEvent constant that
                // addListener used for each event type.
                return adDispatcher.removeListener(AdEvent.AD_BREAK_START, playerEventListener);
            case 46:
                return adDispatcher.removeListener(AdEvent.AD_BREAK_END, playerEventListener);
            case 47:
                return adDispatcher.removeListener(AdEvent.AD_BREAK_IGNORED, playerEventListener);
            case 48:
                return adDispatcher.removeListener(AdEvent.AD_CLICK, playerEventListener);
            case 49:
                return adDispatcher.removeListener(AdEvent.AD_COMPANIONS, playerEventListener);
            case 50:
                return adDispatcher.removeListener(AdEvent.AD_COMPLETE, playerEventListener);
            case 51:
                return adDispatcher.removeListener(AdEvent.AD_ERROR, playerEventListener);
            case 52:
                return adDispatcher.removeListener(AdEvent.AD_WARNING, playerEventListener);
            case 53:
                return adDispatcher.removeListener(AdEvent.AD_IMPRESSION, playerEventListener);
            case 54:
                return adDispatcher.removeListener(AdEvent.AD_META, playerEventListener);
            case 55:
                return adDispatcher.removeListener(AdEvent.AD_PAUSE, playerEventListener);
            case 56:
                return adDispatcher.removeListener(AdEvent.AD_PLAY, playerEventListener);
            case 57:
                return adDispatcher.removeListener(AdEvent.AD_REQUEST, playerEventListener);
            case 58:
                return adDispatcher.removeListener(AdEvent.AD_SCHEDULE, playerEventListener);
            case 59:
                return adDispatcher.removeListener(AdEvent.AD_SKIPPED, playerEventListener);
            case 60:
                return adDispatcher.removeListener(AdEvent.AD_STARTED, playerEventListener);
            case 61:
                return adDispatcher.removeListener(AdEvent.AD_TIME, playerEventListener);
            case 62:
                return adDispatcher.removeListener(AdEvent.BEFORE_PLAY, playerEventListener);
            case 63:
                return adDispatcher.removeListener(AdEvent.BEFORE_COMPLETE, playerEventListener);
            case 64:
                return adDispatcher.removeListener(AdEvent.AD_VIEWABLE_IMPRESSION, playerEventListener);
            default:
                return false;
        }
    }
}
