/*
 * Exposes native IMA DAI controls to the web player's JavaScript and keeps per-item IMA SDK
 * settings. Each JavaScript entry point does no work itself: it posts a task to the main handler
 * carrying this bridge and any arguments, so the work runs on the handler's thread rather than on
 * the thread the WebView uses for JavaScript calls. The one synchronous call, the cue point
 * lookup, reads the stream manager held in streamManagerHolder and answers with a JSON string.
 * Setup events arrive through dispatch, which rebuilds imaSettings from the item's advertising
 * config.
 */
package ads.ima;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import kbs.ad.config.AdConfigCodec;
import ads.dai.ImaDaiConfig;
import app.fullscreen.EventSource;
import app.player.PlayerSetupController;
import app.player.WebPlayerBridge;
import app.task.TaskRunnable;
import app.util.ItemList;
import cast.CallbackAdapter;
import events2.SetupEvent;
import imasdk.ImaSettingsFactory;
import player.control.PlaybackController;
import player.event.PlayerEventHandler;
import player.event.TrackEvent;
import provider.bridge.ProviderBridge;
import runnable.DualArgRunnable;
import setup.SetupConfig;

import com.google.ads.interactivemedia.v3.api.CuePoint;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.android.gms.internal.ads.bl0;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.longtailvideo.jwplayer.f.a.a.h_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class DaiJsBridge implements PlayerEventHandler {
    public final ViewGroup container;
    public final Handler mainHandler;
    public final Context context;
    public final LifecycleEventDispatcher lifecycleDispatcher;
    public final PlayerSetupController setupController;
    public final PlaybackController playbackController;
    public final WebPlayerBridge webPlayerBridge;
    public final h_2 playerEvents;
    public final h_2 adEvents;
    public final h_2 castEvents;
    public final ItemList itemList;
    public final ProviderBridge providerBridge;
    public final CallbackAdapter callbackAdapter;
    /**
     * Rebuilt on each dispatch; it stays null when the current item's advertising config is not an
     * ImaDaiConfig.
     */
    public ImaSdkSettings imaSettings;
    /**
     * Holds the stream manager used by the cue point lookup; a null streamManager inside it is
     * treated as having no cue point.
     */
    public ViewModelComponent streamManagerHolder;

    public DaiJsBridge(
            ViewGroup container,
            SetupConfig setupArgument,
            Handler mainHandler,
            Context context,
            LifecycleEventDispatcher lifecycleDispatcher,
            PlayerSetupController setupController,
            PlaybackController playbackController,
            WebPlayerBridge webPlayerBridge,
            h_2 playerEvents,
            h_2 adEvents,
            h_2 castEvents,
            ItemList itemList,
            ProviderBridge providerBridge,
            AdConfigCodec codec,
            h_2 eventSource,
            CallbackAdapter callbackAdapter
    ) {
        this.container = container;
        this.mainHandler = mainHandler;
        this.context = context;
        this.lifecycleDispatcher = lifecycleDispatcher;
        this.setupController = setupController;
        this.playbackController = playbackController;
        this.webPlayerBridge = webPlayerBridge;
        this.playerEvents = playerEvents;
        this.adEvents = adEvents;
        this.castEvents = castEvents;
        this.itemList = itemList;
        this.providerBridge = providerBridge;
        this.callbackAdapter = callbackAdapter;
        ((EventSource) eventSource).subscribe(SetupEvent.SETUP, this);
        // The setup work with setupArgument is deferred to the main handler instead of running
        // inside the constructor.
        mainHandler.post(new TaskRunnable(this, 16, setupArgument));
    }

    @Override // player.event.PlayerEventHandler
    public final void dispatch(TrackEvent event) {
        // Cleared first so that an item without a DAI config does not keep the previous item's
        // settings.
        imaSettings = null;
        bl0 source = event.trackData.advertisingConfig;
        if (source instanceof ImaDaiConfig) {
            ImaDaiConfig daiConfig = (ImaDaiConfig) source;
            ImaSdkFactory factory = ImaSdkFactory.getInstance();
            imaSettings = ImaSettingsFactory.create(factory, daiConfig.sdkSettings);
        }
    }

    @JavascriptInterface
    public final void destroy() {
        // Destroy, init, pause and resume all post a BridgeTask that differs only in the code
        // passed with it, and posting to the one handler keeps them in the order JavaScript called
        // them.
        mainHandler.post(new BridgeTask(this, 0));
    }

    @JavascriptInterface
    public final String getPreviousCuePointForStreamTime(int streamTimeMs) {
        StreamManager streamManager = streamManagerHolder.streamManager;
        if (streamManager != null) {
            CuePoint cuePoint = streamManager.getPreviousCuePointForStreamTime(streamTimeMs);
            if (cuePoint != null && !cuePoint.isPlayed()) {
                JSONObject json = new JSONObject();
                try {
                    json.put("start", cuePoint.getStartTime());
                    json.put("end", cuePoint.getEndTime());
                } catch (JSONException e) {
                    // On a JSON error the trace is printed, and the partly filled object is still
                    // returned below.
                    e.printStackTrace();
                }
                return json.toString();
            }
        }
        return "";
    }

    @JavascriptInterface
    public final void init() {
        mainHandler.post(new BridgeTask(this, 2));
    }

    @JavascriptInterface
    public final void pauseAd(boolean isUserAction) {
        mainHandler.post(new BridgeTask(this, 1));
    }

    @JavascriptInterface
    public final void requestStream(String assetKey, String apiKey) {
        // The asset and API keys are captured in the task now and read when it runs on the main
        // thread.
        mainHandler.post(new DualArgRunnable(this, 10, assetKey, apiKey));
    }

    @JavascriptInterface
    public final void resumeAd() {
        mainHandler.post(new BridgeTask(this, 3));
    }
}
