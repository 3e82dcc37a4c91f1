/*
 * Turns many player callbacks into PlayerState values pushed to one shared MutableLiveData, so
 * observers see only the latest state. Each handler writes a fixed state and never reads its
 * event, and onPlayerEvent and onProfile leave the state untouched. Because LiveData.setValue must
 * run on the main thread, every callback here has to arrive on it.
 */
package player3;

import androidx.lifecycle.MutableLiveData;

import app.event2.IndexEvent;
import app.event2.IntValueEvent;
import app.event2.NamedCodeEvent;
import app.event2.PositionSourceEvent;
import app.event2.NamedCodeEventB;
import app.event2.SimpleEventU;
import app.event2.SimpleEventZ;

import listeners.AdListener2;
import listeners.CompleteListener;
import listeners.EndListener;
import listeners.ErrorListener;
import listeners.MetadataListener;
import listeners.PlayerEventListener;
import listeners.ProfileListener;
import listeners.RefreshListener;
import listeners.RequestListener;
import listeners.SeekableListener;

import player.event.PlayerEventHandler;
import player.event.TrackEvent;

import com.jwplayer.pub.api.PlayerState;

public final class PlayerStateListener
        implements PlayerEventHandler,
        AdListener2,
        PlayerEventListener,
        EndListener,
        MetadataListener,
        CompleteListener,
        RequestListener,
        SeekableListener,
        RefreshListener,
        ProfileListener,
        ErrorListener {

    /**
     * Must be assigned before the first callback, or every state-writing handler throws
     * NullPointerException.
     */
    public MutableLiveData stateLiveData;

    // --------------------------------------------------
    // PlayerEventHandler
    // --------------------------------------------------

    @Override
    public final void dispatch(TrackEvent e) {
        // Any track event resets the state to IDLE, whatever it carries.
        stateLiveData.setValue(PlayerState.IDLE);
    }

    // --------------------------------------------------
    // AdListener
    // --------------------------------------------------

    @Override
    public final void onAd(IntValueEvent e) {
        stateLiveData.setValue(PlayerState.PLAYING);
    }

    // --------------------------------------------------
    // PlayerEventListener
    // --------------------------------------------------

    @Override
    public final void onPlayerEvent(IndexEvent e) {
        // 상태 변화 없이 무시
    }

    // --------------------------------------------------
    // CompleteListener
    // --------------------------------------------------

    @Override
    public final void onComplete() {
        // Completion reports IDLE rather than COMPLETE; COMPLETE comes only from onRefresh.
        stateLiveData.setValue(PlayerState.IDLE);
    }

    // --------------------------------------------------
    // RefreshListener
    // --------------------------------------------------

    @Override
    public final void onRefresh() {
        // The only handler that publishes COMPLETE.
        stateLiveData.setValue(PlayerState.COMPLETE);
    }

    // --------------------------------------------------
    // SeekableListener
    // --------------------------------------------------

    @Override
    public final void onSeekable(SimpleEventZ e) {
        stateLiveData.setValue(PlayerState.PLAYING);
    }

    // --------------------------------------------------
    // MetadataListener
    // --------------------------------------------------

    @Override
    public final void onMetadata(NamedCodeEvent e) {
        // Metadata events publish ERROR, the same state onError writes.
        stateLiveData.setValue(PlayerState.ERROR);
    }

    // --------------------------------------------------
    // EndListener
    // --------------------------------------------------

    @Override
    public final void onEnd() {
        // Ending publishes LOADING.
        stateLiveData.setValue(PlayerState.LOADING);
    }

    // --------------------------------------------------
    // ProfileListener
    // --------------------------------------------------

    @Override
    public final void onProfile(PositionSourceEvent e) {
        // 상태 변화 없음
    }

    // --------------------------------------------------
    // ErrorListener
    // --------------------------------------------------

    @Override
    public final void onError(NamedCodeEventB e) {
        stateLiveData.setValue(PlayerState.ERROR);
    }

    // --------------------------------------------------
    // RequestListener
    // --------------------------------------------------

    @Override
    public final void onRequest(SimpleEventU e) {
        // A request event publishes PAUSED.
        stateLiveData.setValue(PlayerState.PAUSED);
    }
}
