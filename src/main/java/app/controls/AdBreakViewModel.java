/*
 * Mirrors ad-break state into three LiveData flags that UI code can observe. The constructor seeds
 * the flags and subscribes this object to playlist-item, ad-break start/end, before-play and play
 * events. The listener callbacks flip the flags, with onAd and onPlayerEvent setting them to
 * opposite states. release removes the same five subscriptions and clears adEvents, so it must run
 * once, after the object is no longer needed.
 */
package app.controls;

import androidx.lifecycle.MutableLiveData;

import app.event2.IndexEvent;
import app.event2.IntValueEvent;
import app.event2.PositionSourceEvent;
import app.event2.SimpleEventZ;

import events.EventSource;
import events.ListenerDispatcher;

import events2.AdEvent;
import events2.PlaybackEvent;
import events2.PlaylistEvent;

import listeners.AdListener2;
import listeners.PlayerEventListener;
import listeners.ProfileListener;
import listeners.SeekableListener;
import listeners.StartListener;

import app.dispatch.DispatcherProvider;

public final class AdBreakViewModel extends ControlsPresenter implements AdListener2, PlayerEventListener, StartListener, SeekableListener, ProfileListener {
    public final MutableLiveData isAdPlaying;
    public final MutableLiveData verifyAdProgram;
    public final DispatcherProvider trackEvents;
    public final ListenerDispatcher playlistEvents;
    /**
     * Not final because release sets it to null. Any later use of this field, including a second
     * release, would fail.
     */
    public ListenerDispatcher adEvents;
    public final EventSource playEvents;
    public final MutableLiveData isAdActive;

    public AdBreakViewModel(
            ListenerDispatcher eventEmitter,
            DispatcherProvider adapter,
            ListenerDispatcher playlistDispatcher,
            ListenerDispatcher adCategoryEvents,
            EventSource playEvents
    ) {
        // The superclass receives the emitter. setActive, which the constructor calls, is
        // inherited from it.
        super(eventEmitter);
        this.trackEvents = adapter;
        this.playlistEvents = playlistDispatcher;
        this.adEvents = adCategoryEvents;
        this.playEvents = playEvents;
        this.isAdPlaying = new MutableLiveData();
        // isAdPlaying starts as TRUE, while verifyAdProgram and isAdActive start as FALSE.
        // Observers that attach before any event see this mix.
        this.isAdPlaying.setValue(Boolean.TRUE);
        Boolean inactive = Boolean.FALSE;
        this.setActive(inactive);
        this.verifyAdProgram = new MutableLiveData(inactive);
        this.isAdActive = new MutableLiveData();
        this.isAdActive.setValue(inactive);
        // Each addListener here has a matching removeListener in release. Keep the two lists in
        // step, or a subscription will outlive this object.
        playlistDispatcher.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
        this.adEvents.addListener(AdEvent.AD_BREAK_START, this);
        this.adEvents.addListener(AdEvent.AD_BREAK_END, this);
        this.adEvents.addListener(AdEvent.BEFORE_PLAY, this);
        playEvents.addListener(PlaybackEvent.PLAY, this);
    }

    @Override
    public final void onAd(IntValueEvent integerSourceEvent) {
        // Sets the ad-running state: playing true, active false and verification true.
        // onPlayerEvent writes the exact opposite of all three flags.
        isAdPlaying.setValue(true);
        isAdActive.setValue(false);
        verifyAdProgram.setValue(true);
    }

    @Override
    public final void onPlayerEvent(IndexEvent playerStateEvent) {
        isAdPlaying.setValue(false);
        isAdActive.setValue(true);
        verifyAdProgram.setValue(false);
    }

    @Override
    public final void release() {
        super.release();
        playlistEvents.removeListener(PlaylistEvent.PLAYLIST_ITEM, this);
        adEvents.removeListener(AdEvent.AD_BREAK_START, this);
        adEvents.removeListener(AdEvent.AD_BREAK_END, this);
        adEvents.removeListener(AdEvent.BEFORE_PLAY, this);
        playEvents.removeListener(PlaybackEvent.PLAY, this);
        adEvents = null;
    }

    @Override
    public final void onSeekable(SimpleEventZ playEvent) {
        verifyAdProgram.setValue(true);
    }

    @Override
    public final void onProfile(PositionSourceEvent itemEvent) {
        // Leaves isAdPlaying unchanged and only resets isAdActive and requests verification.
        isAdActive.setValue(false);
        verifyAdProgram.setValue(true);
    }

    @Override
    public final void onStart() {
        // Clears only verifyAdProgram. The other two flags keep whatever the last ad or player
        // event set.
        verifyAdProgram.setValue(false);
    }
}
