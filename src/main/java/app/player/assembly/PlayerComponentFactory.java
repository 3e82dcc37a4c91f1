/*
 * Builds one JWPlayer in a single static call by creating the JavaScript event bridges, the
 * listener channels they feed, the cast and ad modules, the playback adapters and the on-screen
 * controls, then wiring them into each other. Each JS bridge gets a pair of dispatchers. The first
 * of every pair goes into one ChannelSet, and the internal parts of the player (PlayerState,
 * controls visibility, setup and ad handling) listen there. The second of every pair goes into
 * another ChannelSet, and its members are handed to the returned JWPlayer. Work that touches the
 * WebView is queued on a shared UI Handler, so it runs in posting order once the current
 * main-thread message has finished. Callbacks collected along the way are told about the new
 * player at the end.
 */
package app.player.assembly;

import app.handlers.ActionDispatcher;
import app.handlers.InjectionFactory;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.z_2;
import android.util.Log;
import android.util.Rational;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.CaptioningManager;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.k1_2;
import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaRouter;

import settings.ScheduleHolder;
import settings.SettingsHolder;

import app.player.WebPlayerBridge;
import app.player.ActivityVolumeController;
import app.player.PlayerCommands;
import app.player.PlayerState;
import app.player.PlayerSetupController;
import app.player.PlaylistBridge;
import app.player.CommandHolder;
import app.player2.ExoPlayerController;
import app.player2.ViewabilityController;
import app.bridge.MultiHandler;
import app.home.fragment.VariantDelegate;
import app.metadata.CueListenerRegistry;
import app.metadata.PlaylistHolder;
import app.related.RelatedFeed;
import app.fullscreen2.FullscreenKeyDialog;
import app.task.CacheClearer;
import app.task.TypeRegistry;
import app.task.TaskLauncher;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.internal.ads.g9_2;
import com.google.android.gms.internal.ads.nq;
import com.google.android.gms.internal.measurement.f4_2;
import com.jwplayer.playlist.json.h_2;
import com.jwplayer.playlist.json.s_2;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;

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
import events2.PlaylistEvent;
import events2.SeekEvent;
import events2.SetupEvent;
import events2.ViewableEvent;
import events2.VolumeEvent;

import clicks.OnControlsClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArraySet;

import binder.ViewBinderHolder;

import app.vod.adapter.HostBridge;

import dispatch.UiActionHandler;

import player.jsevents.JsEventBridge;
import player.jsevents.JsSimpleEventBridge;
import player.jsevents.JsErrorEventBridge;
import player.jsevents.JsQualityEventBridge;
import player.jsevents.RelatedEventBridge;
import player.jsevents.EventHandlerResult;
import player.event.parse.EventDecoder;
import player.event.parse.ConfigWithSource;
import player.event.parse.ChannelSet;
import player.control.AdClickHandler;
import player.control.SessionHolder;
import player.control.SubtitleController;
import player.control.PlaybackController;
import player.ui.controls.ControlsVisibility;
import player.ui.controls.ControlsCoordinator;
import player.ui.controls.ControlElementOrdinals;
import player.PlayerSurface;
import player.config.PlaybackConfig;
import player3.PlayerStateListener;
import lifecycle.LifecycleEvent;
import kbs.ad.config.AdConfigCodec;
import components.ComponentHolder;
import configuration.ConfigHolder;
import cast.CastSessionManager;
import ads.ima.DaiJsBridge;
import app.ads3.AdUtils;
import app.ads3.AdSdkType;
import app.ads3.AdLayerController;
import state.PlayerCallback;
import state.SessionState;
import state.ControlType;
import web.PlayerView;
import web.ResourceLoader;
import media.MediaSourceFactory;
import net.ralmero.platform.JsonSerializer;
import cache.AnalyticsLogger;
import audio.AudioHelper;
import playback.ListenerRegistry;
import coordination.AdViewCoordinator;
import telemetry.MetricsReporter;
import telemetry.TtffTracker;
import dispatchers.DispatcherProvider;
import tracks.TrackListProvider;
import util.IntArrayUtil;
import provider.bridge.ProviderBridge;
import eventgroup.EventHandlerGroup;
import com.jwplayer.pub.api.JWPlayer;
import app.util.ItemList;
import app.fullscreen.TaskRunner;
import runnables.ConfigRunnable;
import overlay.OverlayInitializer;
import overlay.OverlayHelper;
import overlay.ViewFactory;
import assets.AssetFetcher;
import assets.AssetEntry;
import pairs.PathPair;
import player2.ExoPlayerAdapter;
import adapters.AdapterBinding;
import player2.ReleasableHolder;
import cast.CallbackAdapter;
import ima.DisplayInfo;
import ima.AdLoader;
import accessibility.AccessibilityHelper;
import fullscreen.ContextModule;
import urls.UrlRegistry;
import modules.ModuleHub;

/**
 * Static assembly point that wires the JS event bridges, the listener channels, the cast and ad
 * modules and the controls into one JWPlayer.
 */
public abstract class PlayerComponentFactory {
    /**
     * Must run on the main thread, because the check further down throws IllegalStateException on
     * any other looper. The Handlers created with new Handler() bind to the calling thread's
     * looper. The returned player is also handed to every non-null PlayerCallback collected in the
     * shared list, and the callback argument is the last one added.
     */
    public static JWPlayer create(Context context, LifecycleOwner lifecycleOwner, ViewBinderHolder viewBinder, ViewGroup viewGroup,
                                      PlayerView playerView, PlaybackConfig sessionConfig, PlayerCallback callback, MediaSourceFactory mediaSourceFactory) {
        // The enum constant caches whether the Chromecast module class is on the classpath. The
        // class lookup only runs while the flag is false, so once one call finds the class, every
        // later create in the process skips the lookup.
        AdSdkType chromecastModule = AdSdkType.CHROMECAST;
        if (!chromecastModule.available) {
            chromecastModule.available = AdUtils.classExists("com.jwplayer.modules.ChromecastModuleIndicator");
        }
        // True only when the module indicator class exists and the check on the context also
        // passes. Otherwise cast stays off for this player.
        boolean castAvailable;
        if (chromecastModule.available) {
            new com.jwplayer.b.f_2();
            castAvailable = com.jwplayer.b.f_2.a(context);
        } else {
            castAvailable = false;
        }
        String model = Build.MODEL;
        MediaRouter mediaRouter;
        CastContext castContext;
        // Cast objects are only fetched when the device model does not start with "AFT" and cast
        // is available. In every other case both stay null, and that null reaches the cast
        // coordinator branch and the session manager lookup further down.
        if (!model.startsWith("AFT") && castAvailable) {
            castContext = CastContext.getSharedInstance(context.getApplicationContext());
            mediaRouter = MediaRouter.getInstance(context.getApplicationContext());
        } else {
            castContext = null;
            mediaRouter = null;
        }
        // Each JS event bridge is given a two-element array of dispatchers. Index 0 later goes
        // into playerEventSources and index 1 into adPlayerEventSources, so the same JS event
        // reaches both the internal listeners and the listeners on the returned player.
        ListenerDispatcher[] playlistEventSources = new ListenerDispatcher[2];
        ListenerDispatcher[] advertisingEventSources = new ListenerDispatcher[2];
        Handler uiHandler = new Handler();
        // Shared list that collects objects needing later notification: the cue registry, the cast
        // setup when cast is on, the listener registry and finally the callback argument. It goes
        // to the handler group, every adapter, the controls coordinator and the final
        // onPlayerCreated loop.
        ArrayList arrayList = new ArrayList<>();
        // This dispatcher is separate from the ad event pairs below. It reaches the injection
        // factory, the playback adapters and the controls coordinator, not a JS bridge.
        ListenerDispatcher adDispatcher = new ListenerDispatcher(uiHandler, 7);
        new Handler(context.getMainLooper());
        UiActionHandler uiActionHandler = new UiActionHandler(15);
        new ArrayList<>();
        MetricsReporter metricsReporter = new MetricsReporter(uiActionHandler);
        // This tracker listens for PLAYLIST_ITEM and SETUP_ERROR below, is passed to the resource
        // loader and the adapters, and its reporter feeds the ExoPlayerController.
        TtffTracker error = new TtffTracker(metricsReporter);
        // Every bridge that issues JavaScript commands to the player view is built on this one
        // instance, so they all share one channel into the WebView.
        WebPlayerBridge webBridge = new WebPlayerBridge(context.getApplicationContext(), playerView);
        InjectionFactory injectorFactory = new InjectionFactory(webBridge, 19, adDispatcher, false);
        HostBridge hostBridge = new HostBridge(webBridge);
        DispatcherProvider dispatcherProvider = new DispatcherProvider(webBridge);
        OnControlsClickListener onControlsClickListener2 = new OnControlsClickListener(webBridge);
        ListenerDispatcher adEventSource = new ListenerDispatcher(uiHandler, 0);
        advertisingEventSources[0] = adEventSource;
        // The chained assignment both stores the dispatcher at index 1 and keeps a local for the
        // second ChannelSet, so the array slot and the local are the same object.
        ListenerDispatcher adImpressionEventSource = advertisingEventSources[1] = new ListenerDispatcher(uiHandler, 0);
        EventDecoder eventDecoder = new EventDecoder(0);

        JsEventBridge adEventJsListener = new JsEventBridge(new Handler(), uiHandler, playerView,
                "AdvertisingEventHandler", AdEvent.class, eventDecoder, advertisingEventSources);
        // Both playlist dispatchers take the same int, and each pair below follows that pattern.
        // The EventDecoder int for a bridge is a separate value and is not always equal to the
        // dispatcher's (the volume pair uses 13, its decoder 14), so keep each as written when
        // editing.
        ListenerDispatcher playlistEventSource = playlistEventSources[0] = new ListenerDispatcher(uiHandler, 9);
        ListenerDispatcher playlistItemEventSource = playlistEventSources[1] = new ListenerDispatcher(uiHandler, 9);
        s_2 playlistParser = AdUtils.createDefaultStrategy();
        // The playlist decoder needs a parser assigned before the bridge can use it. Each call to
        // createDefaultStrategy gives a separate instance, and the related decoder below gets its
        // own.
        ConfigWithSource playlistDecoder = new ConfigWithSource(0);
        playlistDecoder.parser = playlistParser;

        JsEventBridge playlistEventJsListener = new JsEventBridge(new Handler(), uiHandler, playerView,
                "PlaylistEventHandler", PlaylistEvent.class, playlistDecoder, playlistEventSources);
        // Unlike the plain dispatchers, the playback EventSources are built with references to the
        // first playlist dispatcher and the first ad dispatcher. The metadata and seek pairs are
        // built the same way, and both members of each pair point to those same two first-set
        // dispatchers.
        EventSource bufferEventSource = new EventSource(uiHandler, playlistEventSource, adEventSource, 1);
        EventSource adPlayEventSource = new EventSource(uiHandler, playlistEventSource, adEventSource, 1);
        EventSource[] playbackEventSources = {bufferEventSource, adPlayEventSource};
        // The settings object is attached to the playback bridge only after that bridge is built,
        // so the assignment on the bridge's field must stay after its construction.
        SettingsHolder settingsHolder = new SettingsHolder((byte) 0, 16);
        EventDecoder eventDecoder2 = new EventDecoder(9);
        JsErrorEventBridge playbackEventJsListener2 = new JsErrorEventBridge(new Handler(), uiHandler, playerView,
                "PlaybackEventHandler", PlaybackEvent.class, eventDecoder2, playbackEventSources);

        playbackEventJsListener2.settings = settingsHolder;
        ListenerDispatcher playEventSource = new ListenerDispatcher(uiHandler, 1);
        ListenerDispatcher audioEventSource = new ListenerDispatcher(uiHandler, 1);
        ListenerDispatcher[] audioTrackEventSources = {playEventSource, audioEventSource};

        JsEventBridge playEventJsListener = new JsEventBridge(new Handler(), uiHandler, playerView,
                "AudioEventHandler", AudioEvent.class, new EventDecoder(1), audioTrackEventSources);
        ListenerDispatcher bufferEventSource2 = new ListenerDispatcher(uiHandler, 2);
        ListenerDispatcher bufferEventSource3 = new ListenerDispatcher(uiHandler, 2);
        ListenerDispatcher[] bufferEventSources = {bufferEventSource2, bufferEventSource3};

        JsEventBridge bufferEventJsListener = new JsEventBridge(new Handler(), uiHandler, playerView,
                "BufferEventHandler", BufferEvent.class, new EventDecoder(2), bufferEventSources);
        ListenerDispatcher captionEventSource2 = new ListenerDispatcher(uiHandler, 3);
        ListenerDispatcher captionEventSource3 = new ListenerDispatcher(uiHandler, 3);
        ListenerDispatcher[] captionsEventSources = {captionEventSource2, captionEventSource3};

        JsEventBridge captionsEventJsListener = new JsEventBridge(new Handler(), uiHandler, playerView,
                "CaptionsEventHandler", CaptionEvent.class, new EventDecoder(3), captionsEventSources);
        ListenerDispatcher controlsEventSource2 = new ListenerDispatcher(uiHandler, 5);
        ListenerDispatcher controlsEventSource3 = new ListenerDispatcher(uiHandler, 5);
        ListenerDispatcher[] controlsEventSources = {controlsEventSource2, controlsEventSource3};

        JsEventBridge controlsEventJsListener = new JsEventBridge(new Handler(), uiHandler, playerView,
                "ControlsEventHandler", ControlsEvent.class, new EventDecoder(5), controlsEventSources);
        // Despite their names, these two EventSources feed the metadata bridge. The quality bridge
        // uses qualityEventSource2 and qualityEventSource3 below, and the related bridge uses
        // playlistEventSource2 and playlistEventSource3.
        EventSource qualityEventSource = new EventSource(uiHandler, playlistEventSource, adEventSource, 0);
        EventSource cueEventSource = new EventSource(uiHandler, playlistEventSource, adEventSource, 0);
        EventSource[] metadataEventSources = {qualityEventSource, cueEventSource};

        JsSimpleEventBridge metadataEventJsListener = new JsSimpleEventBridge(new Handler(), uiHandler, playerView,
                "MetadataEventHandler", MetadataEvent.class, new EventDecoder(7), metadataEventSources);
        ListenerDispatcher qualityEventSource2 = new ListenerDispatcher(uiHandler, 10);
        ListenerDispatcher qualityEventSource3 = new ListenerDispatcher(uiHandler, 10);
        ListenerDispatcher[] qualityEventSources = {qualityEventSource2, qualityEventSource3};

        JsQualityEventBridge qualityEventJsListener = new JsQualityEventBridge(new Handler(), uiHandler, playerView,
                "QualityEventHandler", LevelsEvent.class, new EventDecoder(10), qualityEventSources);
        ListenerDispatcher playlistEventSource2 = new ListenerDispatcher(uiHandler, 11);
        ListenerDispatcher playlistEventSource3 = new ListenerDispatcher(uiHandler, 11);
        ListenerDispatcher[] playlistEventSources2 = {playlistEventSource2, playlistEventSource3};
        s_2 relatedParser = AdUtils.createDefaultStrategy();
        ConfigWithSource relatedDecoder = new ConfigWithSource(1);
        relatedDecoder.parser = relatedParser;

        RelatedEventBridge relatedEventJsListener = new RelatedEventBridge(new Handler(), uiHandler, playerView,
                relatedDecoder, playlistEventSources2);
        ListenerDispatcher pipEventSource2 = new ListenerDispatcher(uiHandler, 8);
        ListenerDispatcher pipEventSource3 = new ListenerDispatcher(uiHandler, 8);
        ListenerDispatcher[] pipEventSources = {pipEventSource2, pipEventSource3};

        JsEventBridge pipEventJsListener = new JsEventBridge(new Handler(), uiHandler, playerView,
                "PipEventHandler", AdViewEvent.class, new EventDecoder(8), pipEventSources);
        EventSource seekEventSource = new EventSource(uiHandler, playlistEventSource, adEventSource, 2);
        EventSource seekEventSource2 = new EventSource(uiHandler, playlistEventSource, adEventSource, 2);
        EventSource[] seekEventSources = {seekEventSource, seekEventSource2};

        JsEventBridge seekEventJsListener = new JsEventBridge(new Handler(), uiHandler, playerView,
                "SeekEventHandler", SeekEvent.class, new EventDecoder(12), seekEventSources);
        // The viewability pair uses LifecycleListener instead of a dispatcher. Both members are
        // later added to the ViewabilityController's viewable listener set.
        LifecycleListener viewabilityEventSource2 = new LifecycleListener(uiHandler);
        LifecycleListener viewabilityEventSource3 = new LifecycleListener(uiHandler);
        LifecycleListener[] viewabilityEventSources = {viewabilityEventSource2, viewabilityEventSource3};

        JsEventBridge viewabilityEventJsListener = new JsEventBridge(new Handler(), uiHandler, playerView,
                "ViewabilityEventHandler", ViewableEvent.class, new EventDecoder(13), viewabilityEventSources);
        ListenerDispatcher volumeEventSource2 = new ListenerDispatcher(uiHandler, 13);
        ListenerDispatcher volumeEventSource3 = new ListenerDispatcher(uiHandler, 13);
        ListenerDispatcher[] volumeEventSources = {volumeEventSource2, volumeEventSource3};

        JsEventBridge volumeEventJsListener = new JsEventBridge(new Handler(), uiHandler, playerView,
                "VolumeEventHandler", VolumeEvent.class, new EventDecoder(14), volumeEventSources);
        ListenerDispatcher generalEventSource2 = new ListenerDispatcher(uiHandler, 6);
        ListenerDispatcher generalEventSource3 = new ListenerDispatcher(uiHandler, 6);
        ListenerDispatcher[] generalEventSources = {generalEventSource2, generalEventSource3};

        JsEventBridge generalEventJsListener = new JsEventBridge(new Handler(), uiHandler, playerView,
                "GeneralEventHandler", SetupEvent.class, new EventDecoder(6), generalEventSources);
        ListenerDispatcher resizeEventSource2 = new ListenerDispatcher(uiHandler, 12);
        ListenerDispatcher resizeEventSource3 = new ListenerDispatcher(uiHandler, 12);
        ListenerDispatcher[] resizeEventSources = {resizeEventSource2, resizeEventSource3};

        JsEventBridge resizeEventJsListener = new JsEventBridge(new Handler(), uiHandler, playerView,
                "ResizeEventHandler", FullscreenEvent.class, new EventDecoder(11), resizeEventSources);
        ListenerDispatcher castEventSource2 = new ListenerDispatcher(uiHandler, 4);
        ListenerDispatcher castEventSource3 = new ListenerDispatcher(uiHandler, 4);
        ListenerDispatcher[] castEventSources = {castEventSource2, castEventSource3};

        JsEventBridge castEventJsListener = new JsEventBridge(new Handler(), uiHandler, playerView,
                "CastEventHandler", CastEvent.class, new EventDecoder(4), castEventSources);

        // Groups all seventeen bridges with the shared list. Its handler list is read later to
        // build the injected script, and its playback handler is cast back to JsErrorEventBridge
        // at several points.
        EventHandlerGroup eventHandlerGroup = new EventHandlerGroup(adEventJsListener, playlistEventJsListener,
                playbackEventJsListener2, playEventJsListener, bufferEventJsListener, captionsEventJsListener,
                controlsEventJsListener, metadataEventJsListener, qualityEventJsListener, relatedEventJsListener,
                pipEventJsListener, seekEventJsListener, viewabilityEventJsListener, volumeEventJsListener,
                generalEventJsListener, resizeEventJsListener, castEventJsListener, arrayList);

        // Only the first set gets internal listeners in this method. PlayerState, controls
        // visibility, setup, cast and ad logic all subscribe through its fields, for example
        // playerEventSources.ad and .playback.
        ChannelSet playerEventSources = new ChannelSet(adEventSource, playlistEventSource, bufferEventSource,
                playEventSource, bufferEventSource2, captionEventSource2, controlsEventSource2,
                qualityEventSource, qualityEventSource2, playlistEventSource2, pipEventSource2,
                seekEventSource, viewabilityEventSource2, volumeEventSource2, generalEventSource2,
                resizeEventSource2, castEventSource2);

        // This takes the second element of each pair, in the same order as the set above.
        // JWPlayer receives these as its ad-side channels.
        ChannelSet adPlayerEventSources = new ChannelSet(adImpressionEventSource, playlistItemEventSource,
                adPlayEventSource, audioEventSource, bufferEventSource3, captionEventSource3,
                controlsEventSource3, cueEventSource, qualityEventSource3, playlistEventSource3,
                pipEventSource3, seekEventSource2, viewabilityEventSource3, volumeEventSource3,
                generalEventSource3, resizeEventSource3, castEventSource3);

        // This object holds the handler group and both channel sets. It is posted to the view with
        // the playback handler, passed to each adapter, and read back as a ChannelSet for the
        // controls coordinator.
        z_2 photoConfig = new z_2(eventHandlerGroup, 10, playerEventSources, adPlayerEventSources);

        // The listener sets here and on the cue registry are copy-on-write. Iteration over them
        // therefore sees a snapshot, and adding or removing a listener during a dispatch does not
        // throw.
        UiActionHandler interstitialData = new UiActionHandler(18);
        interstitialData.listeners = new CopyOnWriteArraySet<>();

        CueListenerRegistry cueTypeRegistry = new CueListenerRegistry();
        cueTypeRegistry.listeners = new CopyOnWriteArraySet<>();
        // The cue registry is added to the shared list before the list reaches the adapters and
        // the JWPlayer.
        arrayList.add(cueTypeRegistry);

        ExoPlayerSettingImpl playerSettingsMgr = new ExoPlayerSettingImpl();

        ItemList playbackContext = new ItemList();
        playbackContext.items = new ArrayList<>();

        ControlsContainerView controlsContainerView = viewBinder.getControlsContainer();

        // Lifecycle observers registered on this dispatcher are tied to the host lifecycle. The
        // view model component, the cache clearer and controls visibility all subscribe to
        // ON_DESTROY through it.
        LifecycleEventDispatcher eventDispatcher = new LifecycleEventDispatcher(lifecycleOwner.getLifecycle());
        ViewModelComponent response = new ViewModelComponent();
        eventDispatcher.addObserver(LifecycleEvent.ON_CREATE, response);
        eventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, response);

        JsErrorEventBridge playbackHandler = (JsErrorEventBridge) eventHandlerGroup.playbackHandler;
        MultiHandler multiHandler = new MultiHandler(12);
        multiHandler.hostBridge = hostBridge;

        // The related feed listens on the first playback and playlist sources and also uses the
        // playback bridge, and it later goes to the playback, setup and controls layers.
        RelatedFeed relatedFeed = new RelatedFeed(context, bufferEventSource, playlistEventSource, playbackHandler, multiHandler);
        com.longtailvideo.jwplayer.f.b_2 query = new com.longtailvideo.jwplayer.f.b_2();

        // This guard sits after many objects have already been built. Those constructors run
        // before the check, so a wrong-thread call fails only at this point.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called from the main thread!");
        }

        // The tracker listens to the internal playlist and setup channels, not the ones handed to
        // the player.
        playlistEventSource.addListener(PlaylistEvent.PLAYLIST_ITEM, error);
        generalEventSource2.addListener(SetupEvent.SETUP_ERROR, error);

        // Initial state before any JS event arrives: state 1 and volume 1.0. Fullscreen comes from
        // the session config, and a null setting counts as false, so a config with no fullscreen
        // value starts windowed.
        PlayerState playerState = new PlayerState();
        playerState.state = 1;
        playerState.volume = 1.0d;
        playerState.session = sessionConfig;

        Boolean fullscreenSetting = playerState.session.fullscreen;
        playerState.fullscreen = fullscreenSetting != null ? fullscreenSetting.booleanValue() : false;

        // PlayerState subscribes to playback, caption, fullscreen, setup, playlist, seek, quality,
        // audio, volume, rate, controlbar, buffer, ad and cast events on the first set, so its
        // fields follow what the JS side reports. A new event type it must track needs its own
        // registration here.
        bufferEventSource.addListener(PlaybackEvent.BUFFER, playerState);
        captionEventSource2.addListener(CaptionEvent.CAPTIONS_LIST, playerState);
        captionEventSource2.addListener(CaptionEvent.CAPTIONS_CHANGED, playerState);

        resizeEventSource2.addListener(FullscreenEvent.FULLSCREEN, playerState);
        bufferEventSource.addListener(PlaybackEvent.IDLE, playerState);
        bufferEventSource.addListener(PlaybackEvent.PAUSE, playerState);
        bufferEventSource.addListener(PlaybackEvent.PLAY, playerState);
        bufferEventSource.addListener(PlaybackEvent.COMPLETE, playerState);
        bufferEventSource.addListener(PlaybackEvent.ERROR, playerState);

        generalEventSource2.addListener(SetupEvent.SETUP_ERROR, playerState);
        playlistEventSource.addListener(PlaylistEvent.PLAYLIST_ITEM, playerState);
        playlistEventSource.addListener(PlaylistEvent.PLAYLIST, playerState);

        seekEventSource.addListener(SeekEvent.TIME, playerState);
        seekEventSource.addListener(SeekEvent.SEEKED, playerState);
        qualityEventSource2.addListener(LevelsEvent.LEVELS, playerState);
        qualityEventSource2.addListener(LevelsEvent.VISUAL_QUALITY, playerState);

        playEventSource.addListener(AudioEvent.AUDIO_TRACKS, playerState);
        playEventSource.addListener(AudioEvent.AUDIO_TRACK_CHANGED, playerState);

        volumeEventSource2.addListener(VolumeEvent.MUTE, playerState);
        volumeEventSource2.addListener(VolumeEvent.VOLUME, playerState);
        bufferEventSource.addListener(PlaybackEvent.PLAYBACK_RATE_CHANGED, playerState);
        controlsEventSource2.addListener(ControlsEvent.CONTROLBAR_VISIBILITY, playerState);

        bufferEventSource2.addListener(BufferEvent.BUFFER_CHANGE, playerState);
        qualityEventSource2.addListener(LevelsEvent.LEVELS_CHANGED, playerState);

        adEventSource.addListener(AdEvent.AD_PLAY, playerState);
        adEventSource.addListener(AdEvent.AD_PAUSE, playerState);
        adEventSource.addListener(AdEvent.AD_COMPLETE, playerState);
        adEventSource.addListener(AdEvent.AD_TIME, playerState);
        adEventSource.addListener(AdEvent.AD_BREAK_END, playerState);
        adEventSource.addListener(AdEvent.AD_IMPRESSION, playerState);
        castEventSource2.addListener(CastEvent.CAST, playerState);

        // Starts inactive with the shared UI handler. Its fullscreen handler is still unset at
        // this point and is filled in near the end of the method, when the context is an Activity.
        ConfigHolder configHolder = new ConfigHolder(9);
        configHolder.active = false;
        configHolder.handler = uiHandler;

        ActionDispatcher actionDispatcher = new ActionDispatcher(context);
        AudioHelper audioHelper = new AudioHelper(context, 0);

        // The int passed to each PlayerCommands selects its variant. Separate instances with 0, 2
        // and 1 go to the injection factory, the setup controller and the controls coordinator.
        PlayerCommands playerCommands = new PlayerCommands(webBridge, 0);
        InjectionFactory injectionFactory = new InjectionFactory(webBridge, 13, playerCommands, false);
        h_2 playlistItemParser = new h_2();
        com.longtailvideo.jwplayer.f.c.a_2 byId = new com.longtailvideo.jwplayer.f.c.a_2(webBridge, playlistItemParser);

        com.longtailvideo.jwplayer.f.c.d_2 adnRef = new com.longtailvideo.jwplayer.f.c.d_2();
        DispatcherProvider dispatcherProvider2 = new DispatcherProvider(injectionFactory);

        // Listens for BEFORE_PLAY on the internal ad channel and for COMPLETE and PAUSE on the
        // internal playback channel, using the context stored on it.
        ActivityVolumeController activityVolumeController = new ActivityVolumeController();
        activityVolumeController.context = context;

        ListenerDispatcher adSource = playerEventSources.ad;
        adSource.addListener(AdEvent.BEFORE_PLAY, activityVolumeController);
        EventSource playbackSource = playerEventSources.playback;
        playbackSource.addListener(PlaybackEvent.COMPLETE, activityVolumeController);
        playbackSource.addListener(PlaybackEvent.PAUSE, activityVolumeController);

        CallbackAdapter callbackAdapter = new CallbackAdapter(webBridge);
        PlayerCommands playerCommands2 = new PlayerCommands(webBridge, 2);

        // Repeats the model and module checks for the cast branch below, so the check here and the
        // first one near the top can only differ if the module check on the context gives a
        // different answer.
        boolean isFireTv = model.startsWith("AFT");
        if (!chromecastModule.available) {
            chromecastModule.available = AdUtils.classExists("com.jwplayer.modules.ChromecastModuleIndicator");
        }
        boolean castSupported;
        if (chromecastModule.available) {
            new com.jwplayer.b.f_2();
            castSupported = com.jwplayer.b.f_2.a(context);
        } else {
            castSupported = false;
        }
        EventSource seekSource = playerEventSources.seek;
        ListenerDispatcher generalSource = playerEventSources.general;
        EventSource adSeekSource = adPlayerEventSources.seek;

        com.jwplayer.b.g_2 castCoordinator;
        // The cast coordinator exists only on devices that are not "AFT" models with cast
        // supported. The session helper is shared by the route bridge and the cast setup, and the
        // cast setup is also added to the shared list.
        if (!isFireTv && castSupported) {
            com.jwplayer.b.a_2 castSessionHelper = new com.jwplayer.b.a_2(webBridge);
            com.jwplayer.b.h_2 castRouteBridge = new com.jwplayer.b.h_2(castContext, mediaRouter, castSessionHelper,
                    uiHandler, eventDispatcher, generalSource, adnRef, playerView);

            com.jwplayer.b.i_2 castSetup = new com.jwplayer.b.i_2(castContext, castSessionHelper, uiHandler,
                    AdUtils.createDefaultStrategy(), new com.jwplayer.b.d_2(new h_2()), seekSource, adSeekSource,
                    adSource, byId, playerView, query);
            arrayList.add(castSetup);
            castCoordinator = new com.jwplayer.b.g_2(castSetup, castRouteBridge);
        } else {
            castCoordinator = null;
        }

        // The serializer comes back typed as an InjectionFactory and is passed to the setup
        // controller.
        InjectionFactory jsonSerializer = JsonSerializer.create();

        JsErrorEventBridge eventHandler = (JsErrorEventBridge) eventHandlerGroup.playbackHandler;
        // 0 is Color.TRANSPARENT, so the view's own background does not cover what sits behind it.
        playerView.setBackgroundColor(0);

        // These posts queue in order on the main looper. Because create runs on that thread, none
        // of them runs before create returns, and the ConfigRunnable carrying the wiring object
        // runs after every ViewInitRunnable.
        uiHandler.post(new ViewInitRunnable(playerView, 1));
        uiHandler.post(new ViewInitRunnable(playerView, 2));
        uiHandler.post(new TaskRunner(playerView, 25, context));
        uiHandler.post(new ViewInitRunnable(playerView, 3));
        uiHandler.post(new ViewInitRunnable(playerView, 4));
        uiHandler.post(new ViewInitRunnable(playerView, 5));
        uiHandler.post(new ViewInitRunnable(playerView, 6));
        uiHandler.post(new ViewInitRunnable(playerView, 0));
        uiHandler.post(new ConfigRunnable(playerView, 7, photoConfig, eventHandler));

        // Built without keeping a reference. Its use comes from its constructor arguments, which
        // are the context, view, handler and bridge.
        new OverlayInitializer(context, playerView, uiHandler, webBridge);

        // The overlay helper gets the UI handler and an empty listener set. The setup controller
        // later receives it, and a TaskRunner attaches it to the view.
        OverlayHelper overlayHelper = new OverlayHelper();
        overlayHelper.handler = uiHandler;
        overlayHelper.listeners = new HashSet<>();
        uiHandler.post(new TaskRunner(overlayHelper, 16, playerView));

        new AnalyticsLogger(4);

        // Concatenate the scripts of all event handlers
        StringBuilder sb = new StringBuilder();
        // The loop reads the handler list in order, so the script order follows the handler
        // group's list. Handlers A then B give A's script immediately followed by B's, with no
        // separator.
        ArrayList arrayList2 = (ArrayList) eventHandlerGroup.handlers;
        int handlerCount = arrayList2.size();
        for (int i2 = 0; i2 < handlerCount; i2++) {
            sb.append(((EventHandlerResult) arrayList2.get(i2)).getScript());
        }
        String scriptContent = sb.toString();

        // One path prefix, "/assets/", maps to the asset fetcher. Each pair becomes an AssetEntry
        // with the same prefix and fetcher, and the track list provider gets that list.
        ArrayList mappings = new ArrayList<>();
        AssetFetcher assetLoader = new AssetFetcher(context);
        mappings.add(new PathPair("/assets/", assetLoader));

        ArrayList entries = new ArrayList<>();
        int mappingCount = mappings.size();
        for (int i2 = 0; i2 < mappingCount; i2++) {
            PathPair pair = (PathPair) mappings.get(i2);
            entries.add(new AssetEntry((String) pair.first, (AssetFetcher) pair.second));
        }

        TrackListProvider trackListProvider = new TrackListProvider(entries);
        // The resource loader receives the concatenated script and is attached to the view by the
        // TaskRunner posted next, after the earlier posts have run.
        ResourceLoader resourceLoader = new ResourceLoader(context, trackListProvider, error, scriptContent);

        uiHandler.post(new TaskRunner(playerView, 24, resourceLoader));

        // Starts with nothing current and listens for SETUP on the internal general channel. The
        // adapters and the IMA ad loader share this holder.
        ReleasableHolder releasableHolder2 = new ReleasableHolder();
        releasableHolder2.current = null;
        generalSource.addListener(SetupEvent.SETUP, releasableHolder2);

        // Builds exactly three adapters with identical arguments. Each is bound to the view with
        // its index 0, 1 or 2, and they are stored in that order, so index i in the list matches
        // the binding's index.
        ArrayList adapters = new ArrayList<>(3);
        for (int i3 = 0; i3 < 3; i3++) {
            ExoPlayerAdapter createAdapter = com.bumptech.glide.f_2.a(eventDispatcher, uiHandler, context,
                    viewBinder, playerSettingsMgr, photoConfig, playerState, cueTypeRegistry,
                    error, interstitialData, isFireTv,
                    arrayList, dispatcherProvider2, releasableHolder2, adDispatcher, byId,
                    mediaSourceFactory);

            new AdapterBinding(uiHandler, createAdapter, i3, playerView);
            adapters.add(createAdapter);
        }

        // The provider bridge owns the three adapters. It is passed on to the setup controller,
        // the subtitle controller, the listener registry, the playlist holder and the IMA layer.
        ProviderBridge bridge = new ProviderBridge(adapters, uiHandler, playerView);
        com.bumptech.glide.f_2.a(eventDispatcher, uiHandler, context, viewBinder,
                playerSettingsMgr, photoConfig, playerState, cueTypeRegistry, error,
                interstitialData, isFireTv, arrayList, dispatcherProvider2, releasableHolder2,
                adDispatcher, byId, mediaSourceFactory);

        // The client is a static cache on ViewModelComponent. It is created only when null, so
        // every player in the process shares one client, and the second null check further down
        // reuses it.
        CacheClearer cacheClearer = new CacheClearer();
        if (ViewModelComponent.sharedClient == null) {
            ViewModelComponent.sharedClient = f4_2.w(context);
        }
        cacheClearer.client = ViewModelComponent.sharedClient;
        // Registered for ON_DESTROY so the clearing work runs when the host lifecycle ends.
        eventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, cacheClearer);

        TypeRegistry typeRegistry = new TypeRegistry(0);
        ListenerDispatcher volumeSource = playerEventSources.volume;
        ListenerDispatcher resizeSource = playerEventSources.resize;
        // "4.12.1+" + 3 concatenates to "4.12.1+3", the same string used as sdkVersion below.
        new TaskLauncher(viewBinder, "4.12.1+" + 3, context.getApplicationContext(), adSource, volumeSource, resizeSource, generalSource, cacheClearer, eventDispatcher, typeRegistry, playbackContext);

        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = null;

        // When the package lookup throws, the stack trace is printed and applicationInfo stays
        // null, so the label falls back to "Unknown".
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String appLabel = applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo).toString() : "Unknown";
        String packageName = context.getPackageName();
        String sdkVersion = "4.12.1+" + 3;
        // The model string feeds the device type code. Traced through the ternary: "AFT..." gives
        // 6. A model that starts with "KF" and ends with "WI" or "WA" gives 8, and any other "KF"
        // model gives 1. A model outside both prefixes gives 8 only for "Kindle Fire", and 1
        // otherwise.
        String deviceModel = Build.MODEL;

        // Device type code: Fire TV, Kindle Fire tablets and other devices
        int deviceType = deviceModel.startsWith("AFT") ? 6
                : (deviceModel.startsWith("KF") ? !deviceModel.endsWith("WI") && !deviceModel.endsWith("WA")
                : !deviceModel.equals("Kindle Fire") && !deviceModel.equals("KFOT") && !deviceModel.equals("KFTT")) ? 1 : 8;

        // "captioning" and "accessibility" are the platform names for the CaptioningManager and
        // AccessibilityManager services. Both flags are read once here and copied into the device
        // info.
        boolean enabled = ((CaptioningManager) context.getSystemService("captioning")).isEnabled();
        boolean touchExplorationEnabled = ((AccessibilityManager) context.getSystemService("accessibility")).isTouchExplorationEnabled();
        // 1 is MediaCodecList.ALL_CODECS, so the list includes every codec the platform lists, not
        // only the regular set.
        MediaCodecList mediaCodecList = new MediaCodecList(1);
        MediaCodecInfo[] codecInfos = mediaCodecList.getCodecInfos();
        String codecNames = "";
        // Appends each codec name, with a comma after every name but the last. Codecs A, B and C
        // give "A,B,C", and an empty list leaves the string empty.
        for (int i4 = 0; i4 < codecInfos.length; i4++) {
            MediaCodecInfo codecInfo = codecInfos[i4];
            if (i4 != codecInfos.length - 1) {
                codecNames = IntArrayUtil.wrap(codecNames).append(codecInfo.getName()).append(",").toString();
            } else {
                codecNames = IntArrayUtil.wrap(codecNames).append(codecInfo.getName()).toString();
            }
        }

        // Collects the label, package, version, caption and touch-exploration flags, codec list
        // and device type in one object. It goes to the setup controller and also sits in the
        // ComponentHolder given to the player.
        nq deviceInfo = new nq();
        deviceInfo.d = appLabel;
        deviceInfo.e = packageName;
        deviceInfo.f = sdkVersion;
        deviceInfo.a = enabled;
        deviceInfo.b = touchExplorationEnabled;
        deviceInfo.g = codecNames;
        deviceInfo.c = deviceType;

        // The cast coordinator may be null here when cast is off, and the same value reaches the
        // setup and subtitle controllers.
        PlaybackController playbackController = new PlaybackController(webBridge, playerState, castCoordinator, relatedFeed);

        ListenerDispatcher playlistSource = playerEventSources.playlist;
        ListenerDispatcher castSource = playerEventSources.cast;
        ListenerDispatcher adResizeSource = adPlayerEventSources.resize;
        // The setup controller takes the internal playlist, general, cast and resize channels plus
        // the second-set resize channel. Its adState field is filled later, because the object
        // assigned there needs the controls coordinator, which itself needs this controller.
        PlayerSetupController playerSetupController = new PlayerSetupController(
                context, eventDispatcher, uiHandler, playerView, viewBinder, sessionConfig,
                playlistSource, generalSource, castSource, resizeSource,
                adResizeSource, playerState, configHolder, deviceInfo, playerCommands2,
                error, actionDispatcher, audioHelper, webBridge, injectionFactory,
                jsonSerializer, overlayHelper, controlsContainerView, relatedFeed, castCoordinator,
                bridge, playbackController);

        PlayerSurface playerSurface = new PlayerSurface(context, viewBinder, uiHandler, playerState);

        // Takes the internal ad and controls channels and the tracker's reporter, together with
        // the surface built just above from the same view binder and state.
        ExoPlayerController playerController2 = new ExoPlayerController(
                context, eventDispatcher, viewBinder, uiHandler, playerState, playerSettingsMgr,
                adSource, playerEventSources.controls, playerSurface, error.reporter,
                mediaSourceFactory);

        // Same cached class check as for Chromecast. The IMA ad loader and DAI bridge are built
        // only when the indicator class exists, and neither is kept in a local.
        AdSdkType imaModule = AdSdkType.IMA;
        if (!imaModule.available) {
            imaModule.available = AdUtils.classExists("com.jwplayer.modules.ImaModuleIndicator");
        }
        boolean imaAvailable = imaModule.available;
        LifecycleListener viewabilitySource = playerEventSources.viewability;
        if (imaAvailable) {
            DispatcherProvider ctx2 = new DispatcherProvider(bridge);
            AnalyticsLogger ctxFactory = new AnalyticsLogger(21);
            AdConfigCodec configCodec = new AdConfigCodec(17);
            DisplayInfo container = new DisplayInfo(viewGroup, Build.VERSION.SDK_INT);
            ImaSdkFactory factory = ImaSdkFactory.getInstance();

            new AdLoader(context, eventDispatcher, playerView, uiHandler, webBridge, viewGroup, ctx2, container, playerController2, playerSetupController, playerState, viewabilitySource, adSource, ctxFactory, configCodec, factory, releasableHolder2, callbackAdapter);

            AdConfigCodec adConfig = new AdConfigCodec(20);
            new DaiJsBridge(viewGroup, playerView, uiHandler, context, eventDispatcher, playerSetupController, playbackController, webBridge, playbackSource, playlistSource, seekSource, playbackContext, bridge, adConfig, generalSource, callbackAdapter);
        }

        // Built whether or not IMA is present, and wired to the internal ad and general channels.
        new AdLayerController(playerView, playerSetupController, playbackController, adSource, generalSource);

        new AdConfigCodec(2);
        new AnalyticsLogger(19);

        // Holds the context, view and device info together. The JWPlayer receives it as one
        // argument.
        ComponentHolder component = new ComponentHolder();
        component.first = context;
        component.second = playerView;
        component.third = deviceInfo;

        AudioHelper audioHelper2 = new AudioHelper(context, 0);
        PlayerCommands playerCommands3 = new PlayerCommands(webBridge, 1);

        // Two SessionHolders are built from the same bridge and state. This one goes to the
        // controls coordinator, and the one built further down goes to the JWPlayer.
        SessionHolder sessionHolder = new SessionHolder(webBridge, playerState);

        SubtitleController subtitleController = new SubtitleController(bridge, castCoordinator);
        s_2 vttSettings = AdUtils.createDefaultStrategy();

        // Reads back the injection factory's target as PlayerCommands for the playlist bridge, so
        // the factory must have been built with a PlayerCommands target.
        PlayerCommands targetCommands = (PlayerCommands) injectionFactory.target;
        new PlaylistBridge(uiHandler, playerView, targetCommands, vttSettings);
        CommandHolder commandHolder = new CommandHolder(webBridge);

        ViewabilityController viewabilityController = new ViewabilityController(eventDispatcher, viewBinder, commandHolder, generalSource, adSource);

        // Starts inactive with empty structures, then listens for PLAY, PLAYLIST_ITEM and SEEK on
        // the internal channels. It is added to the shared list and later passed to the JWPlayer.
        ListenerRegistry listenerRegistry = new ListenerRegistry();
        listenerRegistry.map = new HashMap<>();
        listenerRegistry.active = false;
        listenerRegistry.pending = new ArrayList<>();
        listenerRegistry.listeners = new CopyOnWriteArraySet<>();

        playbackSource.addListener(PlaybackEvent.PLAY, listenerRegistry);
        playlistSource.addListener(PlaylistEvent.PLAYLIST_ITEM, listenerRegistry);

        seekSource.addListener(SeekEvent.SEEK, listenerRegistry);
        listenerRegistry.providerBridge = bridge;
        arrayList.add(listenerRegistry);

        // The accessibility manager is fetched again here for the controls visibility object. It
        // serves both the hide timeout and the state-change listener.
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
        ControlsVisibility controlsVisibility = new ControlsVisibility();
        controlsVisibility.shown = false;
        controlsVisibility.listeners = new ArrayList<>();

        controlsVisibility.handler = uiHandler;
        controlsVisibility.playbackSource = playbackSource;
        controlsVisibility.playlistSource = playlistSource;
        controlsVisibility.adSource = adSource;
        controlsVisibility.castSource = castSource;

        controlsVisibility.accessibilityManager = accessibilityManager;
        // On Android Q and later the hide timeout is replaced with the system's recommended value.
        // The field is static, so each create passes in the value left by the previous call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ControlsVisibility.hideTimeout = AccessibilityHelper.recommendedTimeout(accessibilityManager, ControlsVisibility.hideTimeout);
        }

        eventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, controlsVisibility);
        // Pushes the current accessibility state before adding the listener, so the controls start
        // in the right mode even if the state never changes later.
        controlsVisibility.onAccessibilityStateChanged(accessibilityManager.isEnabled());
        accessibilityManager.addAccessibilityStateChangeListener(controlsVisibility);

        // Controls visibility reacts to play, error, pause, idle, playlist completion, ad break
        // start and end, and cast on the internal channels.
        playbackSource.addListener(PlaybackEvent.PLAY, controlsVisibility);
        playbackSource.addListener(PlaybackEvent.ERROR, controlsVisibility);
        playbackSource.addListener(PlaybackEvent.PAUSE, controlsVisibility);
        playbackSource.addListener(PlaybackEvent.IDLE, controlsVisibility);

        playlistSource.addListener(PlaylistEvent.PLAYLIST_COMPLETE, controlsVisibility);
        adSource.addListener(AdEvent.AD_BREAK_START, controlsVisibility);
        adSource.addListener(AdEvent.AD_BREAK_END, controlsVisibility);

        castSource.addListener(CastEvent.CAST, controlsVisibility);
        // Both viewability listeners, internal and player-facing, are added to one set, so the
        // controller's viewability changes reach both channel sets.
        CopyOnWriteArraySet viewabilityListeners = viewabilityController.viewableListeners;
        viewabilityListeners.add(viewabilitySource);
        LifecycleListener adViewabilitySource = adPlayerEventSources.viewability;
        viewabilityListeners.add(adViewabilitySource);

        // The LiveData starts at SessionState.UNSET before any setup or playback event, so
        // observers see a defined value from the start.
        PlayerStateListener playerStateListener = new PlayerStateListener();
        (playerStateListener.stateLiveData = new MutableLiveData()).i(SessionState.UNSET);

        generalSource.addListener(SetupEvent.SETUP_ERROR, playerStateListener);
        generalSource.addListener(SetupEvent.SETUP, playerStateListener);

        playbackSource.addListener(PlaybackEvent.ERROR, playerStateListener);
        playbackSource.addListener(PlaybackEvent.PLAY, playerStateListener);
        playbackSource.addListener(PlaybackEvent.PAUSE, playerStateListener);
        playbackSource.addListener(PlaybackEvent.IDLE, playerStateListener);
        playbackSource.addListener(PlaybackEvent.BUFFER, playerStateListener);

        playlistSource.addListener(PlaylistEvent.PLAYLIST_ITEM, playerStateListener);
        playlistSource.addListener(PlaylistEvent.PLAYLIST_COMPLETE, playerStateListener);

        adSource.addListener(AdEvent.AD_BREAK_START, playerStateListener);
        adSource.addListener(AdEvent.AD_BREAK_END, playerStateListener);

        UrlRegistry urlRegistry = new UrlRegistry(context, playlistSource);

        // Reuses the client cached earlier in this call unless it is still null.
        if (ViewModelComponent.sharedClient == null) {
            ViewModelComponent.sharedClient = f4_2.w(context);
        }
        g9_2 sharedClient = ViewModelComponent.sharedClient;

        VariantDelegate variantDelegate = new VariantDelegate(3);
        ScheduleHolder scheduleHolder = new ScheduleHolder();
        ViewFactory viewFactory = new ViewFactory(context, 3);
        // The module hub listens on the internal playlist, seek and general channels and shares
        // the cached client.
        ModuleHub moduleHub = new ModuleHub(sharedClient, playlistSource, seekSource, generalSource, variantDelegate, scheduleHolder, viewFactory);

        CommandHolder commandHolder2 = new CommandHolder(webBridge);
        AdClickHandler adClickHandler = new AdClickHandler(context, playbackController, commandHolder2, adSource, playlistSource, generalSource, playerState);

        // The wiring object's field is read back as a ChannelSet, which goes to the controls
        // coordinator.
        ChannelSet channelSet = (ChannelSet) photoConfig.d;
        // With cast off, castContext is null and the coordinator receives a null session manager,
        // along with the possibly null media router.
        CastSessionManager sessionManager = castContext != null ? castContext.b() : null;

        // The controls coordinator gathers the playback, setup, visibility, cast, ad and subtitle
        // pieces. Its controllersByElement map is what the view binder pairs with the views below.
        ControlsCoordinator controlsCoordinator = new ControlsCoordinator(audioHelper2, playerStateListener, channelSet, playerSetupController, playbackController, uiHandler, controlsVisibility, arrayList, urlRegistry, mediaRouter, sessionManager, adDispatcher, moduleHub, injectorFactory, playerCommands3, sessionHolder, dispatcherProvider, subtitleController, relatedFeed, commandHolder2, adClickHandler, query);
        ComponentHolder componentHolders = new ComponentHolder();
        componentHolders.first = controlsCoordinator;
        componentHolders.second = uiHandler;

        OnControlsClickListener clickListener = new OnControlsClickListener(19);
        k1_2 controlsViewBinder = new k1_2();

        // Maps each ControlType to a view through the ordinal table. Entries 1 to 16 select a
        // container view or a submenu of the menu view, and any other value adds no entry, so that
        // type gets no view. A type whose entry is 9, for example, gets the quality submenu inside
        // the menu view.
        HashMap viewsMap = new HashMap<>();
        ControlType[] types = ControlType.values();

        for (ControlType type : types) {
            switch (ControlElementOrdinals.controlTypeMap[type.ordinal()]) {
                case 1: viewsMap.put(type, controlsContainerView.getOverlayView()); break;
                case 2: viewsMap.put(type, controlsContainerView.getControlbarView()); break;
                case 3: viewsMap.put(type, controlsContainerView.getCenterControlsView()); break;
                case 4: viewsMap.put(type, controlsContainerView.getNextUpView()); break;
                case 5: viewsMap.put(type, controlsContainerView.getSideSeekView()); break;
                case 6: viewsMap.put(type, controlsContainerView.getErrorView()); break;
                case 7: viewsMap.put(type, controlsContainerView.getPlaylistView()); break;
                case 8: viewsMap.put(type, controlsContainerView.getMenuView()); break;
                case 9: viewsMap.put(type, controlsContainerView.getMenuView().getQualitySubmenuView()); break;
                case 10: viewsMap.put(type, controlsContainerView.getMenuView().getCaptionsSubmenuView()); break;
                case 11: viewsMap.put(type, controlsContainerView.getMenuView().getPlaybackRatesSubmenuView()); break;
                case 12: viewsMap.put(type, controlsContainerView.getMenuView().getAudiotracksSubmenuView()); break;
                case 13: viewsMap.put(type, controlsContainerView); break;
                case 14: viewsMap.put(type, controlsContainerView.getCastingMenuView()); break;
                case 15: viewsMap.put(type, controlsContainerView.getChaptersView()); break;
                case 16: viewsMap.put(type, controlsContainerView.getVastView()); break;
                default: break;
            }
        }

        // The view map, the coordinator's controller map, the click listener and the lifecycle
        // owner are handed to the binder, which is then stored as the third item of
        // componentHolders.
        controlsViewBinder.d = viewsMap;
        controlsViewBinder.c = controlsCoordinator.controllersByElement;
        controlsViewBinder.e = clickListener;
        controlsViewBinder.f = lifecycleOwner;

        componentHolders.third = controlsViewBinder;

        new Rational(42, 100);
        new Rational(23, 10);

        JsErrorEventBridge adPlaybackHandler = (JsErrorEventBridge) eventHandlerGroup.playbackHandler;
        EventSource adPlaybackSource = adPlayerEventSources.playback;
        // The ad view coordinator uses the second-set playback channel and the internal ad
        // channel. Assigning it to the setup controller afterwards closes the dependency loop
        // between the setup controller and the controls coordinator.
        AdViewCoordinator adViewCoordinator = new AdViewCoordinator(playbackController, controlsCoordinator, playerState, adPlaybackHandler, adPlaybackSource, adSource, onControlsClickListener2, viewBinder, eventDispatcher);
        playerSetupController.adState = adViewCoordinator;

        // The assignment stores the provider bridge on the holder, and the holder is then added to
        // that bridge's listeners.
        PlaylistHolder playlistHolder = new PlaylistHolder();
        (playlistHolder.providerBridge = bridge).listeners.add(playlistHolder);

        SessionHolder sessionHolder2 = new SessionHolder(webBridge, playerState);

        // The player receives the second member of every channel pair plus the core controllers.
        // Listeners added through the player therefore sit on channels separate from the internal
        // ones wired above.
        JWPlayer finalPlayerController = new JWPlayer(eventDispatcher, uiHandler, viewBinder, playerView,
                playerSetupController, component, playerState, configHolder, listenerRegistry, interstitialData,
                cueTypeRegistry, error, viewabilityController, viewabilitySource, adPlaybackSource,
                adPlayerEventSources.ad, adPlayerEventSources.audio, adPlayerEventSources.buffer,
                adPlayerEventSources.captions, adPlayerEventSources.controls, adPlayerEventSources.metadata,
                adPlayerEventSources.playlist, adPlayerEventSources.quality, adPlayerEventSources.related,
                adPlayerEventSources.pip, adSeekSource, adViewabilitySource, adPlayerEventSources.volume,
                adPlayerEventSources.general, adResizeSource, adPlayerEventSources.cast, controlsCoordinator,
                componentHolders, adViewCoordinator, playlistHolder, commandHolder2, adClickHandler, sessionHolder2,
                playbackController);

        // The caller's callback goes last in the shared list, after every internal entry. A null
        // callback is skipped by the null check in the final loop.
        arrayList.add(callback);

        if (Looper.myLooper() != Looper.getMainLooper()) {
            uiHandler.post(new DeferredInit(configHolder, viewBinder, context, uiHandler, lifecycleOwner, arrayList, finalPlayerController));
        } else {
            viewBinder.getLayoutParams();
            // A default fullscreen handler is built only when none is set and the context is an
            // Activity. It uses the host lifecycle, the view binder and a key dialog built on the
            // binder's context.
            if (configHolder.fullscreenHandler == null) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    ContextModule contextModule = new ContextModule(1);
                    ContextModule contextManager = new ContextModule(contextModule, 19);
                    Context context2 = viewBinder.getContext();
                    FullscreenKeyDialog fullscreenKeyDialog = new FullscreenKeyDialog(activity, context2);

                    configHolder.fullscreenHandler = contextManager.createFullscreenHandler(activity, uiHandler, lifecycleOwner.getLifecycle(), viewBinder, fullscreenKeyDialog);
                } else {
                    // Without an Activity, fullscreen stays without a handler, and the log tells
                    // the caller how to supply one.
                    Log.w("JWPlayer", "Can't create a default fullscreen handler, fullscreen disabled.  To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
                }
            }

            // Each non-null entry of the shared list is cast to PlayerCallback and told about the
            // new player, in the order the entries were added.
            int callbackCount = arrayList.size();
            for (int i6 = 0; i6 < callbackCount; i6++) {
                PlayerCallback next = (PlayerCallback) arrayList.get(i6);
                if (next != null) {
                    next.onPlayerCreated(finalPlayerController);
                }
            }
        }

        return finalPlayerController;
    }
}
