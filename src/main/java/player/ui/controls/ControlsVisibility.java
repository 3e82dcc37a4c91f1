/*
 * Decides when the control items in controllers are shown or hidden, driven by player-state, ad,
 * completion, seek and accessibility callbacks and by user focus and activity. Each callback
 * updates the playing, stalled, inTransition, adPlaying or focused flag, then either calls onShow
 * or onHide across the list or reschedules one delayed ControlsHideTask on handler. Most hide
 * paths skip AdsControlsViewModel items, so ad controls stay as they are while other controls
 * hide. The public fields must be assigned before any callback runs, and onDestroy unregisters
 * this object and cancels the pending task.
 */
package player.ui.controls;

import android.os.Handler;
import android.view.accessibility.AccessibilityManager;

import tasks.ControlsHideTask;

import app.controls.AdsControlsViewModel;
import app.controls.PlayerPresenter;

import app.event2.FlagEvent;
import app.event2.IndexEvent;
import app.event2.IntValueEvent;
import app.event2.NamedCodeEvent;
import app.event2.SimpleEventU;
import app.event2.SimpleEventZ;

import events.EventSource;
import events.ListenerDispatcher;

import events2.AdEvent;
import events2.CastEvent;
import events2.PlaybackEvent;
import events2.PlaylistEvent;

import lifecycle.DestroyAwareListener;

import listeners.AdListener2;
import listeners.CompleteListener;
import listeners.DrmListener;
import listeners.MetadataListener;
import listeners.PlayerEventListener;
import listeners.RefreshListener;
import listeners.RequestListener;
import listeners.SeekableListener;

import java.util.ArrayList;

public final class ControlsVisibility implements AccessibilityManager.AccessibilityStateChangeListener,
        DestroyAwareListener, AdListener2, PlayerEventListener, DrmListener,
        MetadataListener, CompleteListener, RequestListener, SeekableListener, RefreshListener {
    /**
     * Milliseconds that hideDelay takes while accessibility is on.
     */
    public static int autoHideDelay = 5000;
    /**
     * Current hide delay in milliseconds used by every postDelayed call here. It is static, so an
     * accessibility change seen by one instance changes the delay for all.
     */
    public static int hideDelay = 2000;
    public boolean playing;
    public Handler handler;
    public EventSource playerState;
    public ListenerDispatcher seekController;
    public ListenerDispatcher adController;
    public ListenerDispatcher castController;
    public boolean inTransition;
    public boolean userActive;
    public boolean focused;
    public boolean adPlaying;
    public boolean stalled;
    /**
     * The pending hide task, if any; each reschedule removes it from handler before posting a new
     * one, so these paths keep at most one pending.
     */
    public Runnable hideRunnable;
    public AccessibilityManager accessibilityManager;
    /**
     * Holds ControlsItem instances; every loop casts each element to ControlsItem.
     */
    public ArrayList controllers;

    @Override
    public final void onAccessibilityStateChanged(boolean z) {
        // With accessibility on, controls wait autoHideDelay (5000 ms unless changed) before
        // hiding; with it off, the delay goes back to 2000 ms.
        if (z) {
            hideDelay = autoHideDelay;
        } else {
            hideDelay = 2000;
        }
    }

    /**
     * Derives state from indexEvent.value, then shows every item regardless of focus or ads: 1
     * sets playing, 2 or 3 sets stalled. For example, value 2 gives playing false and stalled
     * true, and value 0 clears both.
     */
    @Override
    public final void onPlayerEvent(IndexEvent indexEvent) {
        this.inTransition = true;
        boolean playing = indexEvent.value == 1;
        this.playing = playing;
        playing = indexEvent.value == 2 || indexEvent.value == 3;
        this.stalled = playing;
        ArrayList arrayList = this.controllers;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((ControlsItem) arrayList.get(i)).onShow();
        }
    }

    /**
     * Hides every non-ad item only when focused or an ad is playing; otherwise visibility is left
     * unchanged.
     */
    @Override
    public final void onRequest(SimpleEventU requestEvent) {
        this.inTransition = false;
        if (this.focused || this.adPlaying) {
            ArrayList arrayList = this.controllers;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                Object obj = (ControlsItem) arrayList.get(i);
                if (!(obj instanceof AdsControlsViewModel)) {
                    ((ControlsItem) obj).onHide();
                }
            }
        }
    }

    /**
     * Hides every non-ad item unconditionally and clears playing and stalled, so a later
     * setUserActive(true) takes the not-playing branch.
     */
    @Override
    public final void onAd(IntValueEvent intValueEvent) {
        this.inTransition = true;
        this.playing = false;
        ArrayList arrayList = this.controllers;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Object obj = (ControlsItem) arrayList.get(i);
            if (!(obj instanceof AdsControlsViewModel)) {
                ((ControlsItem) obj).onHide();
            }
        }
        this.stalled = false;
    }

    @Override
    public final void onComplete() {
        this.inTransition = false;
        if (this.focused || this.adPlaying) {
            ArrayList arrayList = this.controllers;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ControlsItem item = (ControlsItem) arrayList.get(i);
                // Without an ad, the control bar and ad controls stay as they are.
                if (this.adPlaying || !(item instanceof PlayerPresenter || item instanceof AdsControlsViewModel)) {
                    item.onHide();
                }
            }
        }
    }

    /**
     * Works like onRequest but also clears playing.
     */
    @Override
    public final void onRefresh() {
        this.inTransition = false;
        this.playing = false;
        if (this.focused || this.adPlaying) {
            ArrayList arrayList = this.controllers;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                Object obj = (ControlsItem) arrayList.get(i);
                if (!(obj instanceof AdsControlsViewModel)) {
                    ((ControlsItem) obj).onHide();
                }
            }
        }
    }

    /**
     * Cancels the pending hide task and posts a new ControlsHideTask after hideDelay milliseconds.
     * onSeekable, setUserActive, setFocused and onDrm repeat these steps inline, so a change to
     * the rescheduling has to be made in each place.
     */
    public final void restartHideTimer() {
        Handler handler = this.handler;
        Runnable runnable = this.hideRunnable;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        this.hideRunnable = new ControlsHideTask(this, 25);
        handler.postDelayed(this.hideRunnable, (long) hideDelay);
    }

    /**
     * An inactive user or a stalled player restarts the hide timer. An active user on an unstalled
     * player cancels it; then, if playing, only AdsControlsViewModel items are hidden, otherwise
     * every other item is. For example, z true, stalled false and playing true hide just the ad
     * controls.
     */
    public final void setUserActive(boolean z) {
        this.userActive = z;
        ArrayList arrayList = this.controllers;
        Handler handler = this.handler;
        Runnable runnable;
        if (!z || this.stalled) {
            runnable = this.hideRunnable;
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            this.hideRunnable = new ControlsHideTask(this, 25);
            handler.postDelayed(this.hideRunnable, (long) hideDelay);
            return;
        }
        runnable = this.hideRunnable;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        if (this.playing) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ControlsItem item = (ControlsItem) arrayList.get(i);
                if (item instanceof AdsControlsViewModel) {
                    ((AdsControlsViewModel) item).onHide();
                }
            }
            return;
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ControlsItem item2 = (ControlsItem) arrayList.get(i);
            if (!(item2 instanceof AdsControlsViewModel)) {
                item2.onHide();
            }
        }
    }

    /**
     * Clears playing and restarts the hide timer without touching item visibility at once.
     */
    @Override
    public final void onSeekable(SimpleEventZ seekableEvent) {
        this.inTransition = true;
        this.playing = false;
        Handler handler = this.handler;
        Runnable runnable = this.hideRunnable;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        this.hideRunnable = new ControlsHideTask(this, 25);
        handler.postDelayed(this.hideRunnable, (long) hideDelay);
    }

    @Override
    public final void onMetadata(NamedCodeEvent namedCodeEvent) {
        this.inTransition = false;
        if (this.focused || this.adPlaying) {
            ArrayList arrayList = this.controllers;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                Object obj = (ControlsItem) arrayList.get(i);
                if (!(obj instanceof AdsControlsViewModel)) {
                    ((ControlsItem) obj).onHide();
                }
            }
        }
    }

    /**
     * Unregisters this from the play, error, pause and idle events, playlist completion, both
     * ad-break events, cast and accessibility, then cancels the pending hide task. All five
     * collaborator fields must be non-null here.
     */
    @Override
    public final void onDestroy() {
        EventSource eventSource = this.playerState;
        eventSource.removeListener(PlaybackEvent.PLAY, this);
        eventSource.removeListener(PlaybackEvent.ERROR, this);
        eventSource.removeListener(PlaybackEvent.PAUSE, this);
        eventSource.removeListener(PlaybackEvent.IDLE, this);
        this.seekController.removeListener(PlaylistEvent.PLAYLIST_COMPLETE, this);
        ListenerDispatcher eventSource2 = this.adController;
        eventSource2.removeListener(AdEvent.AD_BREAK_START, this);
        eventSource2.removeListener(AdEvent.AD_BREAK_END, this);
        castController.removeListener(CastEvent.CAST, this);
        this.accessibilityManager.removeAccessibilityStateChangeListener(this);
        Runnable runnable = this.hideRunnable;
        if (runnable != null) {
            this.handler.removeCallbacks(runnable);
        }
    }

    /**
     * Gaining focus hides the PlayerPresenter items, or every non-ad item while an ad plays;
     * losing focus schedules a fresh hide after hideDelay.
     */
    public final void setFocused(boolean z) {
        Handler handler = this.handler;
        this.focused = z;
        if (z) {
            ArrayList arrayList = this.controllers;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ControlsItem controlsItem = (ControlsItem) arrayList.get(i);
                // Without an ad only the control bar is hidden; ad controls never are.
                if ((controlsItem instanceof PlayerPresenter || this.adPlaying) && !(controlsItem instanceof AdsControlsViewModel)) {
                    controlsItem.onHide();
                }
            }
        } else {
            Runnable runnable = this.hideRunnable;
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            this.hideRunnable = new ControlsHideTask(this, 25);
            handler.postDelayed(this.hideRunnable, (long) hideDelay);
        }
    }

    @Override
    public final void onDrm(FlagEvent flagEvent) {
        // flagEvent.flag becomes adPlaying. When true, every non-ad item is hidden at once; when
        // false, only a delayed hide is scheduled.
        this.adPlaying = flagEvent.flag;
        if (flagEvent.flag) {
            ArrayList arrayList = this.controllers;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ControlsItem item = (ControlsItem) arrayList.get(i);
                if (!(item instanceof AdsControlsViewModel)) {
                    item.onHide();
                }
            }
            return;
        }
        Handler handler = this.handler;
        Runnable runnable = this.hideRunnable;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        this.hideRunnable = new ControlsHideTask(this, 25);
        handler.postDelayed(this.hideRunnable, (long) hideDelay);
    }
}
