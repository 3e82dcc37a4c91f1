/*
 * Builds the player's setup script for a web player and passes Android lifecycle, cast, ready,
 * fullscreen and cue changes on to it. The constructor registers for lifecycle, cast and ready
 * events, and it runs setup at once when the initial config has a playlist. setup rebuilds the
 * config, resets the shared playlistCursor and related feed, and works out license feature
 * categories. It then serializes the config and either runs the script on jsBridge or parks it
 * there. onReady flushes the scripts queued before readiness. handlePause, onCast and onResume
 * share resumePending, playerState and adPending to decide whether playback restarts after a
 * pause.
 */
package app.player;

import app.bridge.BridgeHolder;
import events.EventSource;
import app.fullscreen.RotationListener;
import app.handlers.ActionDispatcher;
import app.handlers.InjectionFactory;
import app.related.RelatedFeed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.google.android.gms.internal.ads.bl0;
import com.google.android.gms.internal.ads.nq;
import com.google.android.gms.internal.ads.tj1;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.ui.views.ControlsContainerView;

import adconfig.LegacyAdConfig;
import ads.AdState;
import advertising.DaiAdvertisingConfig;
import advertising.ImaAdvertisingConfig;
import advertising.ImaConfigBuilder;
import analytics.AnalyticsSerializer;
import player.config.ConfigBuilder;
import player.config.PlaybackConfig;
import config.RelatedConfig;
import core.ViewBinderHolder;
import cues.Cue;
import engine.PlayerEngine;
import events.ListenerDispatcher;
import events2.CastEvent;
import events2.FullscreenEvent;
import events2.ReadyEvent;
import eventtypes.CastEventType;
import eventtypes.ErrorEventType;
import eventtypes.PlaylistEventType;
import eventtypes.SetupEventType;
import eventtypes.ViewEventType;
import flags.FeatureFlags;
import intl.IntlSerializer;
import licensing.EditionFeatures;
import licensing.LogCategory;
import lifecycle.DestroyAwareListener;
import lifecycle.LifecycleEvent;
import lifecycle.LifecycleMarker;
import lifecycle.ResumeAwareListener;
import lifecycle.StartAwareListener;
import listeners.AnalyticsListener2;
import listeners.DrmListener;
import media.PlaylistItem;
import modules.Module;
import modules.ModuleChecker;
import monitor.OrientationMonitor;
import telemetry.PlayerMetrics;
import player.control.PlaybackController;
import playlist.PlaylistItemTracker;
import providers.ProviderRegistry;
import queue.ComponentHolder;
import screen.ConfigHolder;
import scripts.PlayerReasonUtil;
import session.ProviderSession;
import events2.SetupEvent;
import text.ToStringHelper;
import tracking.StreamTracker;
import ui.ViewFinder;
import webview.PlayerWebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import android.view.View;

public final class PlayerSetupController
        implements DestroyAwareListener, ResumeAwareListener, StartAwareListener, LifecycleMarker, DrmListener, AnalyticsListener2 {

    /**
     * When non-null, handlePause posts task 2 and pauses adController.
     */
    public AdState adState;
    /**
     * Created lazily on the first onReady and kept for later ready events.
     */
    public OrientationMonitor orientationMonitor;
    /**
     * While true, onResume does not restart playback and handlePause does not pause adController;
     * onCast clears it.
     */
    public boolean adPending;
    /**
     * Set by handlePause and cleared by onResume; onCast acts only while it is set.
     */
    public boolean resumePending = false;
    /**
     * Snapshot of playlistCursor.state taken at pause; onResume restarts playback only when it is
     * 3, then resets it to 1.
     */
    public int playerState = 1;
    public final Context context;
    public final LifecycleEventDispatcher lifecycle;
    public final Handler handler;
    public final PlayerWebView webView;
    public final ViewBinderHolder playerView;
    public final ListenerDispatcher eventBus;
    public final ListenerDispatcher viewEventBus;
    public final ListenerDispatcher controlsEventBus;
    /**
     * Shared cursor that setup resets in place, so other holders see the new playlist and state.
     */
    public final PlayerState playlistCursor;
    public final ConfigHolder fullscreenState;
    public final nq analytics;
    public final PlayerCommands hostCallback;
    public final PlayerMetrics metrics;
    public final ActionDispatcher intlProvider;
    public final WebPlayerBridge jsBridge;
    public final InjectionFactory setupSerializer;
    public final InjectionFactory configSerializer;
    public final FeatureFlags flags;
    public final ControlsContainerView controlsView;
    public final RelatedFeed relatedController;
    public final ProviderRegistry providerRegistry;
    public final com.jwplayer.b.g_2 castManager;
    public final PlaybackController adController;

    /**
     * The PlaylistItemTracker starts with an empty item list and is also registered for destroy.
     * Without a playlist in initialConfig, setup is not run here and must be called later.
     */
    public PlayerSetupController(Context context, LifecycleEventDispatcher lifecycle, Handler handler,
            PlayerWebView webView, ViewBinderHolder playerView, PlaybackConfig initialConfig,
            ListenerDispatcher playlistEvents, ListenerDispatcher eventBus, ListenerDispatcher castEvents,
            ListenerDispatcher viewEventBus, ListenerDispatcher controlsEventBus, PlayerState playlistCursor,
            ConfigHolder fullscreenState, nq analytics, PlayerCommands hostCallback, PlayerMetrics metrics,
            ActionDispatcher intlProvider, StreamTracker streamTracker, WebPlayerBridge jsBridge,
            InjectionFactory setupSerializer, InjectionFactory configSerializer, FeatureFlags flags,
            ControlsContainerView controlsView, RelatedFeed relatedController, com.jwplayer.b.g_2 castManager,
            ProviderRegistry providerRegistry, PlaybackController adController) {
        this.context = context;
        this.lifecycle = lifecycle;
        this.handler = handler;
        this.webView = webView;
        this.playerView = playerView;
        this.eventBus = eventBus;
        this.viewEventBus = viewEventBus;
        this.controlsEventBus = controlsEventBus;
        this.playlistCursor = playlistCursor;
        this.fullscreenState = fullscreenState;
        this.analytics = analytics;
        this.hostCallback = hostCallback;
        this.metrics = metrics;
        this.intlProvider = intlProvider;
        this.jsBridge = jsBridge;
        this.setupSerializer = setupSerializer;
        this.configSerializer = configSerializer;
        this.flags = flags;
        this.controlsView = controlsView;
        this.relatedController = relatedController;
        this.providerRegistry = providerRegistry;
        this.castManager = castManager;
        this.adController = adController;
        lifecycle.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycle.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycle.addObserver(LifecycleEvent.ON_STOP, this);
        LifecycleEvent destroy = LifecycleEvent.ON_DESTROY;
        lifecycle.addObserver(destroy, this);
        castEvents.addListener(CastEventType.CAST, this);
        eventBus.addListener(SetupEventType.READY, this);
        PlaylistItemTracker tracker = new PlaylistItemTracker();
        tracker.items = new ArrayList<>();
        tracker.eventSource = playlistEvents;
        lifecycle.addObserver(destroy, tracker);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, tracker);
        if (initialConfig.playlist != null) {
            setup(initialConfig);
        }
    }

    @Override
    public final void onResume() {
        // Task code 0 is posted to the handler rather than run inline, so it does not run within
        // this call.
        ControllerTask task = new ControllerTask(this, 0);
        handler.post(task);
        // 일시정지 전에 재생 중이었다면 다시 재생
        if (resumePending && playerState == 3 && !adPending) {
            // For example, a pause while state is 3 and no ad is pending makes this resume call
            // play; a pause in state 2 leaves playback stopped.
            adController.play();
        }
        // Cleared so that a second onResume without a pause in between cannot restart playback
        // again.
        resumePending = false;
        playerState = 1;
    }

    @Override
    public final void onPause() {
        handlePause();
    }

    /**
     * The list must be an ArrayList or the cast fails; an empty list returns before any script is
     * built.
     */
    public final void setCues(List list) {
        ArrayList cues = (ArrayList) list;
        if (cues.isEmpty()) {
            return;
        }
        // The bridge comes from setupSerializer's target, not from jsBridge.
        WebPlayerBridge bridge = ((PlayerCommands) setupSerializer.target).bridge;
        JSONArray array = new JSONArray();
        int size = cues.size();
        int index = 0;
        while (index < size) {
            Object item = cues.get(index);
            index++;
            Cue cue = (Cue) item;
            JSONObject object;
            if (cue == null) {
                // A null cue is appended to the array as a null element.
                object = null;
            } else {
                object = new JSONObject();
                try {
                    object.put("begin", cue.begin);
                    // putOpt skips null values, so end, text or cueType are left out of the object
                    // when null; a JSONException keeps the partly filled object.
                    object.putOpt("end", cue.end);
                    object.putOpt("text", cue.text);
                    object.putOpt("cueType", cue.cueType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            array.put(object);
        }
        // Passed with the deferral flag, so if the bridge is not ready the script waits in the
        // pending queue.
        bridge.runScript(tj1.m("playerInstance.", "setCues(" + array.toString() + ");"), true);
        // 작은따옴표 JS 문자열 안에 그대로 들어가도록 이스케이프
        String escapedCues = array.toString().replace("\\", "\\\\").replace("'", "\\'");
        // Backslashes are doubled before quotes are escaped. For example, text O'Neil becomes
        // O\'Neil and stays inside the single-quoted string. In the other order the new \' would
        // become \\', which would close the string early.
        bridge.runScript("WebResultHandler.getCues('" + escapedCues + "')", true);
    }

    @Override
    public final void onDestroy() {
        // Task code 1 carries the teardown work on the handler.
        ControllerTask task = new ControllerTask(this, 1);
        handler.post(task);
    }

    @Override
    public final void onReady(ReadyEvent event) {
        WebPlayerBridge bridge = this.jsBridge;
        // ready is set before the flush, so each replayed runScript call runs at once. If it were
        // set later, each one would be appended back to the list being iterated, and the clear
        // would then drop them.
        bridge.ready = true;
        controlsView.setVisibility(View.VISIBLE);
        // 준비 전에 쌓인 스크립트 실행
        ComponentHolder queue = bridge.pendingQueue;
        ArrayList commands = (ArrayList) queue.commands;
        // Replays in insertion order with each command's own feature categories; the list is then
        // cleared so nothing runs twice.
        int size = commands.size();
        int index = 0;
        while (index < size) {
            Object item = commands.get(index);
            index++;
            ScriptCommand command = (ScriptCommand) item;
            ((WebPlayerBridge) queue.player).runScript(command.script, true, command.features);
        }
        ((ArrayList) queue.commands).clear();
        Context ctx = context;
        boolean isActivity = ctx instanceof Activity;
        PlayerCommands commandsHost = hostCallback;
        // Display metrics are reported only when the context is an Activity.
        if (isActivity) {
            commandsHost.updateDisplay(ViewFinder.toScreenInfo(ViewFinder.getDisplayMetrics((Activity) ctx)));
        }
        if (orientationMonitor == null) {
            // Registered for destroy, and its RotationListener is enabled immediately.
            OrientationMonitor monitor = new OrientationMonitor();
            monitor.lastOrientation = -1;
            monitor.context = ctx;
            monitor.commands = commandsHost;
            LifecycleEvent destroy = LifecycleEvent.ON_DESTROY;
            lifecycle.addObserver(destroy, monitor);
            (monitor.listener = new RotationListener(1, ctx, monitor)).enable();
            orientationMonitor = monitor;
        }
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) ctx.getSystemService("connectivity"))
                .getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            commandsHost.setConnectionType(1);
        } else {
            // Mapping by the platform's network type constants: no active network gives 1,
            // TYPE_WIFI (1) gives 2, TYPE_MOBILE (0), TYPE_MOBILE_DUN (4) and TYPE_MOBILE_HIPRI
            // (5) give 3, and any other type, such as ethernet, gives 0.
            int type = activeNetworkInfo.getType();
            if (type != 0) {
                if (type == 1) {
                    commandsHost.setConnectionType(2);
                } else if (type != 4 && type != 5) {
                    commandsHost.setConnectionType(0);
                } else {
                    commandsHost.setConnectionType(3);
                }
            } else {
                commandsHost.setConnectionType(3);
            }
        }
        // Recorded after all ready handling above has run.
        metrics.tracker.mark("se");
    }

    public final void setup(PlaybackConfig config) {
        ConfigBuilder builder = new ConfigBuilder(config);
        com.jwplayer.b.g_2 castManager = this.castManager;
        // When a cast manager is present and its check passes, session data from it goes into the
        // builder before build.
        if (castManager != null && castManager.a()) {
            builder.sessionData = this.castManager.a.a();
        }
        PlaybackConfig built = builder.build();
        HashMap editions = EditionFeatures.editionsByFeature;
        LogCategory imaDai = LogCategory.IMA_DAI;
        LinkedList<LogCategory> list = new LinkedList<>();
        bl0 advertising = built.advertising;
        List playlist = built.playlist;
        // ADS is added once when the config has advertising, or when any playlist item has an
        // adSchedule. For example, with no advertising and three items where only the second has a
        // schedule, the loop stops at the second item and adds ADS. A null playlist adds nothing.
        adsCheck: {
            if (advertising == null) {
                if (playlist != null) {
                    Iterator iterator = playlist.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break adsCheck;
                        }
                    } while (((PlaylistItem) iterator.next()).adSchedule == null);
                    list.add(LogCategory.ADS);
                }
            } else {
                list.add(LogCategory.ADS);
            }
        }
        bl0 adConfig = built.advertising;
        // IMA_DAI is added when advertising is a DaiAdvertisingConfig, or otherwise when any item
        // has daiSettings. So features holds zero, one or two categories, with ADS first, and
        // runScript checks them against the license edition.
        daiCheck: {
            if (adConfig != null && adConfig instanceof DaiAdvertisingConfig) {
                list.add(imaDai);
            } else if (playlist != null) {
                Iterator iterator = playlist.iterator();
                do {
                    if (!iterator.hasNext()) {
                        break daiCheck;
                    }
                } while (((PlaylistItem) iterator.next()).daiSettings == null);
                list.add(imaDai);
            }
        }
        LogCategory[] features = list.toArray(new LogCategory[list.size()]);
        // Lowered so that scripts sent in deferred mode after this setup wait for the next ready
        // event's flush.
        this.jsBridge.ready = false;
        playlistCursor.config = built;
        ((ProviderSession) providerRegistry.activeProvider).reset();
        PlayerState cursor = playlistCursor;
        // The cursor restarts at index 0 with state 1. Mute comes from the config and defaults to
        // false, the rate to 1.0, and position, duration and buffer to 0.
        cursor.state = 1;
        List items = cursor.config.playlist;
        cursor.playlist = items;
        cursor.index = 0;
        if (items != null) {
            int size = items.size();
            int index = cursor.index;
            if (size > index) {
                PlaylistItem currentItem = (PlaylistItem) cursor.playlist.get(index);
            }
        }
        Boolean mute = cursor.config.mute;
        cursor.muted = mute != null ? mute.booleanValue() : false;
        cursor.playbackRate = 1.0;
        cursor.metadata = null;
        cursor.position = 0.0;
        cursor.duration = 0.0;
        cursor.bufferedPosition = 0.0;
        RelatedFeed related = this.relatedController;
        // Cleared first so that a config without related settings leaves the feed inactive.
        related.relatedConfig = null;
        RelatedConfig relatedConfig = built.related;
        if (relatedConfig != null) {
            ((WebPlayerBridge) ((BridgeHolder) related.bridgeSource.holder).bridge)
                    .runScript("playerInstance.trigger('relatedReady', {});", true);
            related.relatedConfig = relatedConfig;
            related.currentFile = related.file = relatedConfig.file;
            EventSource errorEvents = related.errorEvents;
            ErrorEventType error = ErrorEventType.ERROR;
            // Listeners are removed before being added, so that repeated setup calls do not
            // register the feed twice.
            errorEvents.removeListener(error, related);
            EventSource playlistEvents = related.playlistEvents;
            PlaylistEventType playlistItem = PlaylistEventType.PLAYLIST_ITEM;
            playlistEvents.removeListener(playlistItem, related);
            PlaylistEventType playlistType = PlaylistEventType.PLAYLIST;
            playlistEvents.removeListener(playlistType, related);
            errorEvents.addListener(error, related);
            playlistEvents.addListener(playlistItem, related);
            playlistEvents.addListener(playlistType, related);
            related.shown = false;
        }
        // 선택 모듈(IMA, Chromecast)이 앱에 포함되어 있는지 확인
        Module ima = Module.IMA;
        // The result is cached on the enum. Once found, a module stays available, while a negative
        // result is checked again on every setup.
        if (!ima.available) {
            ima.available = ModuleChecker.isClassPresent("com.jwplayer.modules.ImaModuleIndicator");
        }
        boolean hasIma = ima.available;
        Module chromecast = Module.CHROMECAST;
        if (!chromecast.available) {
            chromecast.available = ModuleChecker.isClassPresent("com.jwplayer.modules.ChromecastModuleIndicator");
        }
        boolean hasChromecast = chromecast.available;
        if (hasIma) {
            bl0 currentAdConfig = built.advertising;
            // With the IMA module present, a legacy ad config is replaced by an IMA config that
            // carries only its schedule, with settings null, through a copied ConfigBuilder.
            if (currentAdConfig instanceof LegacyAdConfig) {
                LegacyAdConfig legacy = (LegacyAdConfig) currentAdConfig;
                ImaConfigBuilder imaBuilder = new ImaConfigBuilder(0);
                imaBuilder.schedule = legacy.schedule;
                imaBuilder.settings = null;
                ImaAdvertisingConfig imaConfig = new ImaAdvertisingConfig(imaBuilder);
                ConfigBuilder rebuilt = new ConfigBuilder(built);
                rebuilt.advertising = imaConfig;
                built = rebuilt.build();
            }
        }
        nq analytics = this.analytics;
        ActionDispatcher intlProvider = this.intlProvider;
        InjectionFactory serializer = this.configSerializer;
        JSONObject setupJson = serializer.buildConfigJson(built);
        JSONObject plugins = new JSONObject();
        try {
            // A second buildConfigJson call; this one object is shared by the DAI and IMA plugin
            // entries.
            JSONObject pluginConfig = serializer.buildConfigJson(built);
            plugins.put("internal", new JSONObject());
            plugins.put("related", new JSONObject());
            // internal and related are always sent. The ad SDK entries need the IMA module, and
            // casting needs the Chromecast module.
            if (hasIma) {
                plugins.put("daiPluginSdk", pluginConfig);
                plugins.put("imaPluginSdk", pluginConfig);
            }
            if (hasChromecast) {
                plugins.put("casting", new JSONObject());
            }
            // Uses the device default locale as a BCP 47 tag, for example ko-KR.
            setupJson.put("language", Locale.getDefault().toLanguageTag());
            setupJson.put("intl", IntlSerializer.buildIntl(intlProvider));
            setupJson.put("analytics", AnalyticsSerializer.buildAnalytics(analytics));
            setupJson.put("plugins", plugins);
        } catch (JSONException e) {
            // On failure the keys not yet added are missing, but the script is still built and
            // sent.
            e.printStackTrace();
        }
        String script = PlayerReasonUtil.append(ToStringHelper.concat("playerInstance.setup(", setupJson.toString(), ");"),
                "vpaidAdSkipWorkaround.registerCallback();");
        // Listeners get SETUP with the final config, after any IMA conversion, before the script
        // runs or is parked.
        eventBus.dispatch(SetupEventType.SETUP, new SetupEvent(playerView.getPlayer(), built));
        WebPlayerBridge bridge = this.jsBridge;
        // 라이선스 상태가 아직 없으면 setup 스크립트를 보류
        if (bridge.licenseState == null) {
            // Only one pending setup is held, so a second setup before the license state arrives
            // replaces the first.
            bridge.pendingQueue.pendingSetup = new ScriptCommand(script, features);
        } else {
            // Run with the deferral flag off, because ready was just lowered and a deferred setup
            // would otherwise wait for a ready event.
            bridge.runScript(script, false, features);
        }
    }

    public final void setFullscreen(boolean fullscreen) {
        ConfigHolder state = fullscreenState;
        // The fullscreen state changes only when a holder is set and the value actually differs,
        // and the change is posted on the state's own handler.
        if (state.holder != null && fullscreen != state.fullscreen) {
            state.fullscreen = fullscreen;
            ((Handler) state.handler).post(new com.google.android.exoplayer2.audio.c_2(4, state, fullscreen));
        }
        ViewBinderHolder view = playerView;
        // View and controls events are sent only while the engine status code is 6; the script
        // below runs in every case.
        if (((PlayerEngine) view.getPlayer()).status.code == 6) {
            FullscreenEvent event = new FullscreenEvent(view.getPlayer(), fullscreen);
            EventSource viewEvents = viewEventBus;
            ViewEventType type = ViewEventType.FULLSCREEN;
            viewEvents.onEvent(type, event);
            FullscreenEvent controlsEvent = new FullscreenEvent(view.getPlayer(), fullscreen);
            controlsEventBus.onEvent(type, controlsEvent);
        }
        ((PlayerCommands) setupSerializer.target).bridge.runScript("playerInstance.set('fullscreen', " + fullscreen + ");", true);
    }

    @Override
    public final void onCast(CastEvent event) {
        // When casting ends while a pause is pending, adPending is cleared and the pause runs
        // again. This refreshes the playerState snapshot and lets adController.pause run.
        if (resumePending && !event.active) {
            adPending = false;
            handlePause();
        }
    }

    public final void handlePause() {
        // Snapshot taken before anything else, so onResume later sees the state from the moment of
        // pausing.
        resumePending = true;
        playerState = playlistCursor.state;
        if (adState != null) {
            ControllerTask task = new ControllerTask(this, 2);
            handler.post(task);
        }
        // Runs on the web view directly, without the bridge queue or license check.
        webView.evaluateJavascript("localStorage.removeItem('jwplayer.mute');", null);
        if (!adPending && adState != null) {
            adController.pause();
        }
    }
}
