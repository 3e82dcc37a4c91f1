/*
 * Drives an overlay of related items shown when playback ends. Feed callbacks from the RelatedFeed
 * fill the item list, and onRefresh opens the overlay, possibly with a countdown; playlist,
 * viewable, fullscreen and play events are subscribed in attach and dropped in detach. Opening and
 * closing go through setActive, which pauses the player on open and may resume it on close.
 * Visibility, feed-shown and click reports go back to the RelatedFeed, and an auto-advance event
 * goes out through the host bridge. attach must run before the other callbacks, since it sets the
 * LiveData values they unbox.
 */
package app.controls;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kr.co.branetor.kplayer.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.MultiHandler;
import app.context.ContextHolder;
import app.events.CompletionEvent;
import app.event2.EnabledEvent;
import app.event2.PlaylistUpdate;
import app.event2.PositionSourceEvent;
import app.events.SeekableEvent;
import app.handlers.InjectionFactory;
import app.handlers.TaskRunnable;
import app.player.PlayerSetupController;
import app.player.PlayerState;
import app.related.RelatedFeed;
import app.related.RelatedListener;
import app.vod.adapter.HostBridge;
import cast.CallbackAdapter;
import events.EventSource;
import events.LifecycleListener;
import events.ListenerDispatcher;
import events2.FullscreenEvent;
import events2.PlaybackEvent;
import events2.PlaylistEvent;
import events2.ViewableEvent;
import app.ads3.AdUtils;
import listeners.LoadListener;
import listeners.ManifestListener;
import listeners.ProfileListener;
import listeners.QualityListener;
import listeners.RefreshListener;
import listeners.SeekableListener;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import player.config.AdSettings;
import player.config.PlaybackConfig;
import player.control.PlaybackController;
import player.control.PlayerListener;

public final class NextUpOverlay extends ControlsPresenter implements ManifestListener, SeekableListener, RefreshListener, ProfileListener, QualityListener, LoadListener, RelatedListener {
    public ContextHolder controller;
    public ListenerDispatcher playlistEvents;
    public LifecycleListener viewableEvents;
    public EventSource playEvents;
    public ListenerDispatcher fullscreenEvents;
    public PlayerSetupController playerModel;
    public InjectionFactory playerControls;
    public PlayerState playerState;
    /**
     * Controls that setActive switches on or off together through AdUtils.setAllEnabled.
     */
    public final ArrayList enabledItems;
    public RelatedFeed overlayModel;
    public final PlayerListener playbackListener;
    /**
     * Player state saved when the overlay opens; 1 means no saved state, set by attach and after
     * each close.
     */
    public int lastPlayerState;
    public final Handler handler;
    public String nextUpText;
    public String countdownFormat;
    public int countdownSeconds = 0;
    /**
     * Set only by onLoad and passed as the viewable flag into every feed-shown and feed-click
     * report.
     */
    public boolean viewable = false;
    /**
     * Null until the first onRefresh with items; once set, setActive uses it to keep enabledItems
     * off while an auto-advancing overlay is open.
     */
    public Boolean autoAdvance = null;

    public NextUpOverlay(ContextHolder controller, ListenerDispatcher playerEvents, ListenerDispatcher playlistEvents, LifecycleListener viewableEvents, EventSource playEvents, ListenerDispatcher fullscreenEvents, PlayerSetupController playerModel, InjectionFactory playerControls, PlayerState playerState, ArrayList enabledItems, RelatedFeed overlayModel, PlaybackController playbackListener) {
        super(playerEvents);
        this.controller = controller;
        this.playlistEvents = playlistEvents;
        this.viewableEvents = viewableEvents;
        this.playEvents = playEvents;
        this.fullscreenEvents = fullscreenEvents;
        this.playerModel = playerModel;
        this.playerControls = playerControls;
        this.playerState = playerState;
        this.enabledItems = enabledItems;
        this.overlayModel = overlayModel;
        this.handler = new Handler(Looper.getMainLooper());
        this.playbackListener = playbackListener;
    }

    /**
     * Main-thread task that onRefresh runs and that cancelCountdown and release remove from the
     * handler.
     */
    public final TaskRunnable countdownTask = new TaskRunnable(this, 26);

    public final MutableLiveData visibleLive = new MutableLiveData();
    public final MutableLiveData completedLive = new MutableLiveData();
    public final MutableLiveData countdownVisibleLive = new MutableLiveData();
    public final MutableLiveData nextUpTextLive = new MutableLiveData();
    public final MutableLiveData titleLive = new MutableLiveData();
    public final MutableLiveData autoplayEnabledLive = new MutableLiveData(false);

    /**
     * Replaced by a new empty list on every attach and passed to the feed-shown and feed-click
     * reports.
     */
    public ArrayList shownItems = new ArrayList<>();
    public final MutableLiveData playlistLive = new MutableLiveData();
    public final MutableLiveData itemsLive = new MutableLiveData();
    public final MutableLiveData selectedIndexLive = new MutableLiveData();

    @Override
    public final void onLoad(EnabledEvent event) {
        // Only stored here; read later when feed reports are sent.
        viewable = event.enabled;
    }

    @Override
    public final void onPlaylistItems(CallbackAdapter event) {
        // Marks the overlay visible and autoplay enabled even when the event carries no list; the
        // items and a selection of 0 are published only for a non-null list.
        visibleLive.i(true);
        autoplayEnabledLive.i(true);

        List items = (List) event.wrappedObject;
        if (items != null) {
            itemsLive.i(items);
            selectedIndexLive.i(0);
        }

        AdSettings settings = this.overlayModel.relatedConfig;
        if (settings != null) {
            // duration takes the feed's getMaxLines value when related settings exist; onRefresh
            // may overwrite it with the countdown length.
            duration = settings.getMaxLines();
        }
    }

    @Override
    public final void onManifest(CompletionEvent event) {
        completedLive.i(event.enabled);
    }

    @Override
    public final void onRefresh() {
        AdSettings settings = overlayModel.relatedConfig;
        // The overlay opens only when settings exist and at least one item has been published;
        // otherwise the whole refresh is ignored.
        boolean hasItems = itemsLive.getValue() != null && ((List) itemsLive.getValue()).size() > 0;
        if (settings != null && hasItems) {
            visibleLive.i(true);
            selectedIndexLive.i(0);

            // A null play mode counts as none. Traced: autoplay gives autoplayEnabled true and
            // autoAdvance true, none gives true and false, show gives false and true, and any
            // other value gives false for both.
            String playMode = settings.playMode != null ? settings.playMode : "none";
            boolean autoplayEnabled = playMode.equals("autoplay") || playMode.equals("none");
            autoplayEnabledLive.i(autoplayEnabled);
            autoAdvance = playMode.equals("autoplay") || playMode.equals("show");

            // The countdown or direct auto-advance happens only when the mode allows autoplay and
            // the feed's own autoplay flag is false.
            if (autoplayEnabled && !overlayModel.autoplay) {
                if (settings.getMaxLines() > 0) {
                    // Example: mode autoplay with getMaxLines 10 sets countdownSeconds and
                    // duration to 10 and shows the countdown; mode none sets both to 0 and hides
                    // it.
                    int value = autoAdvance ? settings.getMaxLines() : 0;

                    countdownSeconds = value;
                    duration = value;

                    countdownVisibleLive.i(value > 0);

                    updateCountdownText();
                    // Removing any pending run before the immediate run keeps only one countdown
                    // chain scheduled.
                    handler.removeCallbacks(countdownTask);
                    countdownTask.run();
                } else {
                    // With getMaxLines 0 or less there is no countdown. autoAdvance is cleared,
                    // the auto-advance event is sent, and item 0 is started at once.
                    autoAdvance = false;
                    sendAutoAdvance(settings.getMaxLines());
                    seekOrPlay(0);
                }
            }

            // autoAdvance was assigned above in this branch, so unboxing it here cannot meet null.
            if (autoAdvance) {
                sendOverlayEvent("complete", "complete");
            }
        }
    }

    @Override
    public final void onPlaylistUpdate(PlaylistUpdate event) {
        visibleLive.i(false);
        titleLive.i("");
        playlistLive.i(event.items);
    }

    public int duration = 0;

    @Override
    public final void onPlaylistItem(HostBridge event) {
        PlaylistItem item = (PlaylistItem) event.host;
        titleLive.i(item.title);
    }

    @Override
    public final void onSeekable(SeekableEvent event) {
        // Any seekable event closes an open overlay with reason interaction; endOverlay does
        // nothing if it is already closed.
        endOverlay("interaction");
    }

    @Override
    public final void onProfile(PositionSourceEvent event) {
        // Selects the event's position, closes the overlay, and stops the countdown, putting the
        // plain next-up text back.
        selectedIndexLive.i(event.position);
        setActive(false);
        nextUpTextLive.i(nextUpText);
        cancelCountdown();
    }

    public final void cancelCountdown() {
        countdownVisibleLive.i(false);
        // Hides the countdown and removes any pending countdownTask. The text is restored only
        // when related settings exist.
        handler.removeCallbacks(countdownTask);

        if (overlayModel.relatedConfig != null) {
            nextUpTextLive.i(nextUpText);
        }
    }

    public final void sendAutoAdvance(int timeout) {
        // A timeout of 0 is reported as nextup and any other value as overlay; from onRefresh a
        // negative getMaxLines gives overlay.
        String ui = timeout == 0 ? "nextup" : "overlay";
        RelatedFeed model = overlayModel;
        MultiHandler analytics = model.analytics;
        String mode = model.mode;
        List items = model.items;
        PlaylistItem currentItem = model.currentItem;
        JSONObject feedData = model.feedData;
        String feedId = model.feedId;
        String feedShownId = model.feedShownId;

        JSONObject json = new JSONObject();
        com.jwplayer.a.c.a.s_2 parser = AdUtils.createDefaultStrategy();

        // itemsShown holds the feed's item list, and target is added only when the feed has a
        // current item.
        try {
            json.put("mode", mode);
            json.put("feedData", feedData);
            json.put("feedShownId", feedShownId);
            json.put("itemsShown", parser.d(items));
            json.put("ui", ui);

            if (currentItem != null) {
                json.put("target", parser.c(currentItem));
            }
        } catch (JSONException e) {
            // On a JSONException the event is still sent with whichever fields were put before the
            // failure.
            e.printStackTrace();
        }

        // analytics.target must be a HostBridge, or this cast throws ClassCastException.
        HostBridge hostBridge = (HostBridge) analytics.target;
        hostBridge.triggerRelatedPlugin("feedAutoAdvance", MultiHandler.buildPlayJson(json, feedId));
    }

    public final void seekOrPlay(int index) {
        // When the overlay is hidden, playback starts directly at the index and the overlay is
        // closed; when it is visible, playItem reports the click and loads the item.
        if (!(boolean) visibleLive.getValue()) {
            playerControls.startPlayback(index);
            endOverlay("play");
        } else {
            playItem(index);
        }
    }

    @Override
    public final void attach(PlaybackConfig config) {
        super.attach(config);

        // Strings are read from the context on each attach, so controller must be set before
        // attach and not yet released.
        nextUpText = controller.context.getString(R.string.jwplayer_next_up);
        countdownFormat = controller.context.getString(R.string.jwplayer_next_up_countdown);
        // 1 is the no-saved-state value that setActive checks against state 3 when closing.
        lastPlayerState = 1;

        visibleLive.i(false);
        countdownVisibleLive.i(false);

        overlayModel.listeners.add(this);
        playlistEvents.register(PlaylistEvent.PLAYLIST_ITEM, this);
        playlistEvents.register(PlaylistEvent.PLAYLIST_COMPLETE, this);
        playlistEvents.register(PlaylistEvent.PLAYLIST, this);
        viewableEvents.register(ViewableEvent.VIEWABLE, this);
        fullscreenEvents.register(FullscreenEvent.FULLSCREEN, this);
        playEvents.register(PlaybackEvent.PLAY, this);

        List startItems = config.startItems;
        // With start items, the start index is selected, or 0 when none is given. Without them,
        // playlistLive is null and the index is -1, which keeps setActive from opening the
        // overlay.
        if (startItems != null && startItems.size() > 0) {
            playlistLive.i(startItems);

            Integer startIndex = config.startIndex;
            selectedIndexLive.i(startIndex != null ? startIndex : 0);
        } else {
            playlistLive.i(null);
            selectedIndexLive.i(-1);
        }

        // Starts every attach with an empty shown-items list so reports do not carry items from an
        // earlier session.
        shownItems = new ArrayList<>();

        titleLive.i("");

        // Autoplay stays disabled until onPlaylistItems or onRefresh sets it.
        autoplayEnabledLive.i(false);
    }

    @Override
    public final void detach() {
        super.detach();

        // Unregisters exactly the listeners attach registered, so calling detach without a
        // preceding attach is not matched by any registration.
        overlayModel.listeners.remove(this);
        playlistEvents.unregister(PlaylistEvent.PLAYLIST_ITEM, this);
        playlistEvents.unregister(PlaylistEvent.PLAYLIST, this);
        playlistEvents.unregister(PlaylistEvent.PLAYLIST_COMPLETE, this);
        viewableEvents.unregister(ViewableEvent.VIEWABLE, this);
        fullscreenEvents.unregister(FullscreenEvent.FULLSCREEN, this);
        playEvents.unregister(PlaybackEvent.PLAY, this);

        // Empties the list object held by itemsLive in place instead of setting a new value.
        if (itemsLive.getValue() != null) {
            ((List) itemsLive.getValue()).clear();
        }
    }

    @Override
    public final void release() {
        super.release();

        // release must follow detach, which still needs these listener sources and overlayModel to
        // unregister.
        playlistEvents = null;
        viewableEvents = null;
        playEvents = null;
        fullscreenEvents = null;
        playerModel = null;
        overlayModel = null;
        playerControls = null;
        playerState = null;
        controller = null;
        // handler is final and not cleared, so removing countdownTask here stops a countdown that
        // would otherwise keep running after release.
        handler.removeCallbacks(countdownTask);
    }

    public final void selectItem(int index) {
        // Only the upper bound is checked against the published items. When the overlay is hidden,
        // the feed is first asked to show its item list.
        if (itemsLive.getValue() != null && index < ((List) itemsLive.getValue()).size()) {
            if (!(boolean) visibleLive.getValue()) {
                overlayModel.showPlaylist(overlayModel.items);
            }

            playItem(index);
        }
    }

    public final void sendOverlayEvent(String event, String extraParam) {
        // Opens the overlay only if it is closed, then reports visibility with the given event and
        // a feed-shown entry with the current countdownSeconds.
        if (!(boolean) activeState.getValue()) {
            setActive(true);
        }

        overlayModel.reportVisibility(event, true);
        overlayModel.reportFeedShown(extraParam, "overlay", 0, shownItems, viewable, countdownSeconds);
    }

    public final void endOverlay(String reason) {
        // Only an open overlay is closed and reported, so repeated calls send a single visibility
        // report.
        if ((boolean) activeState.getValue()) {
            setActive(false);
            overlayModel.reportVisibility(reason, false);
        }
    }

    @Override
    public final void setActive(Boolean active) {
        // Without a playlist value the overlay is forced closed and enabledItems are turned off,
        // whatever was requested.
        if (playlistLive.getValue() != null) {
            super.setActive(active);

            boolean enabled = active;
            // Example: active true with autoAdvance true gives enabled false; autoAdvance false or
            // null gives enabled true; active false always gives false.
            if (autoAdvance != null) enabled = !autoAdvance && active;

            AdUtils.setAllEnabled(enabledItems, enabled);
            // Pauses while the overlay is active; resumes only if the player was in state 3 before it opened
            if (active) {
                lastPlayerState = playerState.state;
                ((PlaybackController) playbackListener).pause();
            } else {
                if (lastPlayerState == 3 && playerState.state != 3) {
                    ((PlaybackController) playbackListener).play();
                }
                // Resetting to 1 means a second close without a new open cannot resume the player
                // again.
                lastPlayerState = 1;
            }

        } else {
            super.setActive(false);
            AdUtils.setAllEnabled(enabledItems, false);
        }

    }

    public final void updateCountdownText() {
        String template = countdownFormat;
        // Example: countdownSeconds 5 formats countdownFormat with 5; 0 or less shows the format
        // string as it is.
        String text = countdownSeconds > 0 ? String.format(template, countdownSeconds) : template;

        nextUpTextLive.i(text);
    }

    public final void playItem(int index) {
        PlaylistItem item = (PlaylistItem) ((List) itemsLive.getValue()).get(index);

        // The click is reported before the overlay closes, then the item is loaded with its index
        // and the current countdownSeconds.
        overlayModel.reportFeedClick("overlay", 0, shownItems, item, viewable);
        endOverlay("play");
        ((PlaybackController) playbackListener).loadPlaylistItem(item, index, countdownSeconds);
    }
}
