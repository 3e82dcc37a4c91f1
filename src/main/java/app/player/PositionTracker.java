/*
 * Drives periodic time updates from an ExoPlayerAdapter and holds them back during ad breaks. The
 * constructor registers this tracker on three dispatchers, and event callbacks set or clear
 * adBreakActive. When no break is active, dispatchTimeUpdate sends one time event to the first two
 * listeners and reschedules updateRunnable after 50 ms.
 */
package app.player;

import android.os.Handler;

import controls.ControlsHideTask;

import events.EventSource;
import events.ListenerDispatcher;

import events2.AdEvent;
import events2.PlaybackEvent;
import events2.SeekEvent;
import events2.SetupEvent;

import app.event2.IndexEvent;
import app.event2.IntValueEvent;
import app.event2.NamedCodeEvent;
import app.event2.TimeRangeEvent;

import listeners.AdListener2;
import listeners.MetadataListener;
import listeners.PlayerEventListener;

import player.event.PlayerEventHandler;
import player.event.TrackEvent;

import player2.ExoPlayerAdapter;

public final class PositionTracker implements PlayerEventHandler, AdListener2, PlayerEventListener, MetadataListener
{
    public final EventSource[] listeners;
    public final Handler handler;
    public final ControlsHideTask updateRunnable = new ControlsHideTask(this, 4);
    /**
     * True from an onPlayerEvent with value 1 until the next dispatch call or an onAd with value
     * 1. Clearing it does not restart updates by itself.
     */
    public boolean adBreakActive;
    /**
     * Must be set before dispatchTimeUpdate runs, because that method dereferences it without a
     * null check.
     */
    public ExoPlayerAdapter player;

    public PositionTracker(Handler handler, EventSource[] listeners, ListenerDispatcher adBreakStartHandler, EventSource adBreakEndHandler, ListenerDispatcher errorHandler) {
        this.adBreakActive = false;
        this.listeners = listeners;
        this.handler = handler;
        adBreakStartHandler.addListener(AdEvent.AD_BREAK_START, this);
        adBreakStartHandler.addListener(AdEvent.AD_BREAK_END, this);
        adBreakEndHandler.addListener(PlaybackEvent.ERROR, this);
        errorHandler.addListener(SetupEvent.SETUP, this);
    }

    @Override // listeners.PlayerEventListener
    public final void onPlayerEvent(IndexEvent simplePlayerEventDetail) {
        if (simplePlayerEventDetail.value == 1) {
            this.handler.removeCallbacks(this.updateRunnable);
            this.adBreakActive = true;
        }
    }

    @Override // player.event.PlayerEventHandler
    public final void dispatch(TrackEvent playerEvent) {
        this.adBreakActive = false;
    }

    @Override // listeners.AdListener2
    public final void onAd(IntValueEvent simpleEventY) {
        if (simpleEventY.value == 1) {
            this.adBreakActive = false;
        }
    }

    public final void dispatchTimeUpdate() {
        if (!this.adBreakActive) {
            // Removing first keeps at most one pending updateRunnable, even when this method is
            // called directly rather than from the handler.
            this.handler.removeCallbacks(this.updateRunnable);
            ExoPlayerAdapter exoPlayerAdapter = this.player;
            TimeRangeEvent timeRangeEventD = null;
            // Without a playback session, no event goes out this tick but the loop still
            // reschedules. With one, a position of 15500 becomes 15.5 after the division by
            // 1000.0.
            if (exoPlayerAdapter.playbackSession != null) {
                timeRangeEventD = new TimeRangeEvent(exoPlayerAdapter.captionsSource, exoPlayerAdapter.getPosition() / 1000.0, exoPlayerAdapter.getBasePosition() / 1000.0);
            }
            if (timeRangeEventD != null) {
                // Only the first two listeners receive time updates
                for (int i = 0; i < 2; i++) {
                    this.listeners[i].onEvent(SeekEvent.TIME, timeRangeEventD);
                }
            }
            this.handler.postDelayed(this.updateRunnable, 50L);
        }
    }

    @Override // listeners.MetadataListener
    public final void onMetadata(NamedCodeEvent namedCodeEvent) {
        // Cancels the pending tick without setting adBreakActive, so a later dispatchTimeUpdate
        // call resumes updates.
        this.handler.removeCallbacks(this.updateRunnable);
    }
}
