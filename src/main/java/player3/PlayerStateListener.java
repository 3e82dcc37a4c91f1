package player3;

import androidx.lifecycle.l0_2;

import events.ErrorEvent;
import app.event2.IndexEvent;
import app.event2.IntValueEvent;
import app.event2.NamedCodeEvent;
import app.event2.PositionSourceEvent;
import events.RequestEvent;
import events.SeekableEvent;

import listeners.AdListener;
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

import playerstate.PlayerState;

/**
 * Maps each player callback to one fixed PlayerState and never reads the event payload.
 * onPlayerEvent and onProfile leave the state untouched.
 */
public final class PlayerStateListener
        implements PlayerEventHandler,
        AdListener,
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
     * Must be assigned before the first callback arrives. Every state-changing method uses it
     * without a null check, so an unset field throws NullPointerException.
     */
    public l0_2 stateLiveData;

    // --------------------------------------------------
    // PlayerEventHandler
    // --------------------------------------------------

    @Override
    public final void dispatch(TrackEvent e) {
        // Any TrackEvent resets the state to IDLE, whatever its content.
        stateLiveData.i(PlayerState.IDLE);
    }

    // --------------------------------------------------
    // AdListener
    // --------------------------------------------------

    @Override
    public final void onAd(IntValueEvent e) {
        stateLiveData.i(PlayerState.PLAYING);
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
        stateLiveData.i(PlayerState.IDLE);
    }

    // --------------------------------------------------
    // RefreshListener
    // --------------------------------------------------

    @Override
    public final void onRefresh() {
        stateLiveData.i(PlayerState.COMPLETE);
    }

    // --------------------------------------------------
    // SeekableListener
    // --------------------------------------------------

    @Override
    public final void onSeekable(SeekableEvent e) {
        // A seekable event moves the state to PLAYING, the same value an ad callback sets.
        stateLiveData.i(PlayerState.PLAYING);
    }

    // --------------------------------------------------
    // MetadataListener
    // --------------------------------------------------

    @Override
    public final void onMetadata(NamedCodeEvent e) {
        stateLiveData.i(PlayerState.ERROR);
    }

    // --------------------------------------------------
    // EndListener
    // --------------------------------------------------

    @Override
    public final void onEnd() {
        stateLiveData.i(PlayerState.LOADING);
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
    public final void onError(ErrorEvent e) {
        // Errors always map to ERROR. onMetadata sets the same value.
        stateLiveData.i(PlayerState.ERROR);
    }

    // --------------------------------------------------
    // RequestListener
    // --------------------------------------------------

    @Override
    public final void onRequest(RequestEvent e) {
        stateLiveData.i(PlayerState.PAUSED);
    }
}
