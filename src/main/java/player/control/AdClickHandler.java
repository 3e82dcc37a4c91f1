/*
 * Opens an ad's click-through link in an external viewer during an ad break, tells the JavaScript
 * player about the click, and pauses playback when the player state is 3. The listener callbacks
 * share two fields with openClickUrl. onPlayerEvent sets adBreakActive, while onAd, onProfile and
 * onError clear it. onViewability stores the link from the event's label. openClickUrl acts only
 * after a break has been flagged and a non-empty link has been stored.
 */
package player.control;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.player.CommandHolder;
import app.player.PlayerState;

import app.event2.IndexEvent;
import app.event2.IntValueEvent;
import app.event2.MediaInfoEvent;
import app.event2.NamedCodeEventB;
import app.event2.PositionSourceEvent;

import events.ListenerDispatcher;

import events2.AdEvent;
import events2.PlaylistEvent;
import events2.SetupEvent;

import listeners.AdListener2;
import listeners.ErrorListener;
import listeners.PlayerEventListener;
import listeners.ProfileListener;
import listeners.ViewabilityListener;

public final class AdClickHandler implements AdListener2, PlayerEventListener, ViewabilityListener, ProfileListener, ErrorListener {
    public final Context context;
    public String clickUrl;

    public final PlaybackController playbackController;
    public final CommandHolder playerApi;
    public final PlayerState playbackState;

    /**
     * Gate for openClickUrl; it starts false, so clicks do nothing until onPlayerEvent runs.
     */
    public boolean adBreakActive = false;

    public AdClickHandler(Context context, PlaybackController playbackController, CommandHolder playerApi,
                          ListenerDispatcher StateEvents,
                          ListenerDispatcher Events,
                          ListenerDispatcher CodedEvents,
                          PlayerState playbackState) {
        this.context = context;
        this.playbackController = playbackController;
        this.playerApi = playerApi;
        this.playbackState = playbackState;
        // Subscriptions happen in the constructor, so callbacks can arrive as soon as the object
        // exists.
        StateEvents.addListener(AdEvent.AD_IMPRESSION, this);
        StateEvents.addListener(AdEvent.AD_BREAK_START, this);
        StateEvents.addListener(AdEvent.AD_BREAK_END, this);
        Events.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
        CodedEvents.addListener(SetupEvent.SETUP_ERROR, this);
    }

    @Override
    public final void onPlayerEvent(IndexEvent e) {
        this.adBreakActive = true;
    }

    @Override
    public final void onAd(IntValueEvent e) {
        this.adBreakActive = false;
    }

    public final void openClickUrl() {
        // When no break is active or the URL is null or empty, the method returns without running
        // the script or starting an activity.
        if (this.adBreakActive && this.clickUrl != null && !this.clickUrl.isEmpty()) {
            // The JavaScript player is told about the click before the browser opens.
            this.playerApi.executor.runScript("playerInstance.get('instream').trigger('instreamClick');", true);
            String url = this.clickUrl;
            if (url.startsWith("//")) {
                url = "https:" + url;
            }
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the
            // context is not an Activity.
            intent.addFlags(268435456);
            this.context.startActivity(intent);
            // Playback is paused only when the state field equals 3; in any other state it is left
            // as is.
            if (this.playbackState.state == 3) {
                this.playbackController.pause();
            }
        }
    }

    @Override
    public final void onProfile(PositionSourceEvent event) {
        this.adBreakActive = false;
    }

    @Override
    public final void onError(NamedCodeEventB namedCodeEventB) {
        this.adBreakActive = false;
    }

    @Override
    public final void onViewability(MediaInfoEvent mediaInfoEvent) {
        // Each event replaces the stored link, so the latest label wins, and a null label disables
        // clicks.
        this.clickUrl = mediaInfoEvent.label;
    }
}
