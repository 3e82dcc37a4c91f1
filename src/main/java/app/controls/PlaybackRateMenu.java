/*
 * Backs the playback-rate submenu: it builds the list of selectable rates from a config, marks a
 * current value as selected, and uses enabledLiveData as the submenu's visibility. attach disables
 * the submenu, registers for rate-change, playlist-item and time events, and then builds the list;
 * onProfile rebuilds it from playlistCursor's session config. onStop sets the selection from the
 * event's ratio, and onCuePoints turns the submenu off whenever endTime is -1.
 */
package app.controls;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.event2.PositionSourceEvent;
import app.event2.RatioEventC;
import app.event2.TimeRangeEvent;

import app.player.PlayerSetupController;

import events.EventSource;
import events.ListenerDispatcher;

import events2.PlaybackEvent;
import events2.PlaylistEvent;
import events2.SeekEvent;

import listeners.CuePointListener;
import listeners.ProfileListener;
import listeners.StopListener;

import player.config.PlaybackConfig;
import player.control.PlaybackController;
import player.control.PlayerListener;
import player.ui.controls.ControlsVisibility;

import ui.ControlType;

public final class PlaybackRateMenu extends CacheProvider implements StopListener, ProfileListener, CuePointListener {
    /**
     * Last endTime seen by onCuePoints, so repeated values skip the update; it starts at 0.
     */
    public double lastRate = 0;
    /**
     * Result of the last updateRates call; every later enable is gated by it.
     */
    public boolean isRateSelectable = false;

    public EventSource rateEvents;
    public ListenerDispatcher playlistEvents;
    public EventSource timeEvents;

    public final PlayerListener playerController;
    public PlayerSetupController playerModel;

    public final MutableLiveData enabledLiveData = new MutableLiveData();

    public PlaybackRateMenu(PlayerSetupController playerModel, PlaybackController playerController, EventSource eventsProvider, ListenerDispatcher playlistEventBridge, EventSource timeEventsProvider, ListenerDispatcher eventBridge, ControlsVisibility qualityMenu) {
        super(eventBridge, ControlType.SETTINGS_PLAYBACK_SUBMENU, qualityMenu);
        this.playerModel = playerModel;
        this.playerController = playerController;
        this.rateEvents = eventsProvider;
        this.timeEvents = timeEventsProvider;
        this.playlistEvents = playlistEventBridge;
    }

    @Override
    public final void onCuePoints(TimeRangeEvent event) {
        double value = event.endTime;
        // For example, an endTime of -1 after 1.0 disables the submenu, a second -1 is ignored,
        // and the next different value restores isRateSelectable.
        if (value == lastRate) return;
        lastRate = value;
        // Set the status.
        enabledLiveData.i(value != -1.0D && isRateSelectable);
    }


    /**
     * Set up the playback rate names enumerations.
     */
    public final void updateRates(final PlaybackConfig config) {
        final List rates = new ArrayList<>();
        double[] rates1 = config.playbackRates;
        final double[] sortedRates = rates1 != null ? rates1 : PlaybackConfig.DEFAULT_PLAYBACK_RATES;
        // Arrays.sort reorders in place, so the config's own array, or the shared default, stays
        // ascending afterwards; {1.5, 0.5, 1.0} yields "0.5", "1.0", "1.5" below.
        Arrays.sort(sortedRates);

        rates1 = config.playbackRates;
        final double[] rates2 = rates1 != null ? rates1 : PlaybackConfig.DEFAULT_PLAYBACK_RATES;

        for (double value : rates2) {
            rates.add(String.valueOf(value));
        }

        items.i(rates);
        // Initialize the current rate.
        String rate = String.valueOf(playerModel.playlistCursor.volume);
        selectedItem.i(rate);
        // Set visibility
        isRateSelectable = rates.size() > 1 && config.uiConfig.playbackRatesEnabled;
        // A single rate never enables the submenu, even with playbackRatesEnabled set.
        enabledLiveData.i(isRateSelectable);
    }

    @Override
    public final void onProfile(PositionSourceEvent event) {
        // Observers see false before the rebuilt value arrives.
        this.enabledLiveData.i(false);
        updateRates(this.playerModel.playlistCursor.session);
    }

    @Override
    public final void attach(PlaybackConfig config) {
        super.attach(config);
        // The submenu starts disabled and is re-enabled only by updateRates at the end, after the
        // three listeners are registered.
        enabledLiveData.i(false);
        rateEvents.addListener(PlaybackEvent.PLAYBACK_RATE_CHANGED, this);
        playlistEvents.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
        timeEvents.addListener(SeekEvent.TIME, this);
        updateRates(config);
    }

    @Override
    public final void detach() {
        super.detach();
        rateEvents.removeListener(PlaybackEvent.PLAYBACK_RATE_CHANGED, this);
        timeEvents.removeListener(SeekEvent.TIME, this);
        playlistEvents.removeListener(PlaylistEvent.PLAYLIST_ITEM, this);
    }

    @Override
    public final void release() {
        super.release();
        playlistEvents = null;
        timeEvents = null;
        rateEvents = null;
        playerModel = null;
    }

    @Override
    public final MutableLiveData getVisible() {
        return enabledLiveData;
    }

    @Override
    public final void onStop(RatioEventC event) {
        String rate = String.valueOf(event.ratio);
        selectedItem.i(rate);
        // This restores the enabled state after a -1 from onCuePoints; lastRate stays -1, so a
        // further -1 is ignored.
        enabledLiveData.i(isRateSelectable);
    }

}
