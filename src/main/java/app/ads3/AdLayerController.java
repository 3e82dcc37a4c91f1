/*
 * Puts the ad view into Android's software layer when a format event names a JavaScript media
 * type, or when an ad event carries the value 1. The constructor subscribes this object to three
 * event types on two dispatchers. From then on, the listener callbacks act on the stored view, and
 * the analytics callback does nothing.
 */
package app.ads3;

import app.event2.CodeNameEventB;
import app.event2.IntValueEvent;
import app.event2.SimpleEventD;

import events.ListenerDispatcher;

import events2.AdEvent;
import events2.SetupEvent;

import listeners.AdListener2;
import listeners.AnalyticsListener2;
import listeners.FormatListener;

import player.control.PlaybackController;

import app.player.PlayerSetupController;

import views.AdPlayerView;
import android.view.View;

/**
 * Switches the ad view to a software layer (layer type 1) for JavaScript ads.
 */
public final class AdLayerController implements AdListener2, FormatListener, AnalyticsListener2 {

    public final AdPlayerView adView;

    /**
     * Registration happens inside the constructor, so the object receives events as soon as it is
     * built. The setup and playback controllers passed in are neither stored nor used.
     */
    public AdLayerController(AdPlayerView adView, PlayerSetupController setupController, PlaybackController playbackController, ListenerDispatcher adBus, ListenerDispatcher playerBus) {
        this.adView = adView;
        adBus.addListener(AdEvent.AD_BREAK_END, this);
        adBus.addListener(AdEvent.AD_SKIPPED, this);
        playerBus.addListener(SetupEvent.READY, this);
    }

    @Override
    public final void onFormat(CodeNameEventB event) {
        String mediaType = event.name;
        if ("application/javascript".equals(mediaType) || "vpaid-js".equals(mediaType)) {
            // Only these two media types switch to the software layer, and nothing in this class
            // switches it back.
            adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public final void onAd(IntValueEvent event) {
        // The comparison is exact, so any other value, such as 0 or 2, leaves the layer type
        // unchanged.
        if (event.value == 1) {
            adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public final void onAnalytics(SimpleEventD event) {
    }
}
