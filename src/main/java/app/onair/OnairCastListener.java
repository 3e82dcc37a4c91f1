/*
 * Keeps an on-air player fragment in step with Cast session events and serves as its Refreshable.
 * A connected, started or resumed session is stored on the fragment and its cast helper and,
 * unless something is playing, moves playback to the remote location. onSessionEnded and the g, i
 * and q callbacks reset playback to idle and local and stop the helper's session. The t and k
 * callbacks publish STARTING and STARTED through the controls view model's live data, while j, p
 * and u only check their arguments.
 */
package app.onair;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.data.newModel.CastSessionState;
import kr.co.branetor.kplayer.data.newModel.PlaybackLocation;
import kr.co.branetor.kplayer.data.newModel.PlaybackState;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerControlsViewModel;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment;
import app.playback.CastMediaHelper;
import ui.Refreshable;
import androidx.lifecycle.MutableLiveData;

public final class OnairCastListener implements Refreshable, SessionManagerListener {

    public final OnairPlayerFragment fragment;

    public OnairCastListener(OnairPlayerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The session is stored on the fragment and as the helper's client even while PLAYING; only
     * the location change below is skipped in that case.
     */
    public void onSessionConnected(CastSession castSession) {
        OnairPlayerFragment frag = this.fragment;
        frag.castSession = castSession;
        frag.getCastHelper().client = frag.castSession;

        // Switch to remote playback unless something is already playing
        if (frag.playbackState != PlaybackState.PLAYING) {
            frag.playbackState = PlaybackState.IDLE;
            frag.playbackLocation = PlaybackLocation.REMOTE;
            // The helper's location is set before updatePlaybackLocation runs, and the null checks
            // cannot fail because REMOTE was just assigned.
            CastMediaHelper helper = frag.getCastHelper();
            PlaybackLocation playbackLocation = frag.playbackLocation;
            Intrinsics.checkNotNull(playbackLocation);
            helper.location = playbackLocation;
            PlaybackLocation playbackLocation2 = frag.playbackLocation;
            Intrinsics.checkNotNull(playbackLocation2);
            frag.updatePlaybackLocation(playbackLocation2);
        }
    }

    /**
     * Resets unconditionally, even mid-playback: the state becomes IDLE and the location LOCAL,
     * the helper gets the location and then stops its session, and only after that does the
     * fragment apply LOCAL.
     */
    public void onSessionEnded() {
        PlaybackState playbackState = PlaybackState.IDLE;
        OnairPlayerFragment frag = this.fragment;
        frag.playbackState = playbackState;
        frag.playbackLocation = PlaybackLocation.LOCAL;
        frag.getCastHelper().location = frag.playbackLocation;
        CastMediaHelper h = frag.getCastHelper();
        h.stopSession();
        PlaybackLocation playbackLocation = frag.playbackLocation;
        Intrinsics.checkNotNull(playbackLocation);
        frag.updatePlaybackLocation(playbackLocation);
    }

    /**
     * Any error code ends playback locally; the parameter check throws NullPointerException for a
     * null session before any state changes.
     */
    @Override
    public void g(Session castSession, int errorCode) {
        Intrinsics.checkNotNullParameter(castSession, "castSession");
        onSessionEnded();
    }

    /**
     * wasSuspended is ignored, and a resumed session is handled exactly like a new connection; a
     * Session that is not a CastSession throws ClassCastException at the cast.
     */
    @Override
    public void onSessionResumed(Session castSession, boolean wasSuspended) {
        CastSession castSession2 = (CastSession) castSession;
        Intrinsics.checkNotNullParameter(castSession2, "castSession");
        onSessionConnected(castSession2);
    }

    @Override
    public void i(Session castSession, int error) {
        Intrinsics.checkNotNullParameter(castSession, "castSession");
        onSessionEnded();
    }

    /**
     * Only validates its arguments, so the event changes no state.
     */
    @Override
    public void j(Session castSession, String sessionId) {
        Intrinsics.checkNotNullParameter(castSession, "castSession");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
    }

    /**
     * STARTED is published to observers before onSessionConnected runs, so they see it before any
     * location switch; LiveData.setValue must be called on the main thread.
     */
    @Override
    public void k(Session castSession, String sessionId) {
        CastSession castSession2 = (CastSession) castSession;
        Intrinsics.checkNotNullParameter(castSession2, "castSession");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");

        fragment.castSessionState = CastSessionState.STARTED;
        OnairPlayerControlsViewModel model = fragment.getControlsViewModel();
        CastSessionState state = fragment.castSessionState;
        Intrinsics.checkNotNull(state);
        ((MutableLiveData) model.castSessionStateLiveData.getValue()).setValue(state);
        onSessionConnected(castSession2);
    }

    @Override
    public void p(Session castSession, int code) {
        Intrinsics.checkNotNullParameter(castSession, "castSession");
    }

    @Override
    public void q(Session castSession, int code) {
        Intrinsics.checkNotNullParameter(castSession, "castSession");
        onSessionEnded();
    }

    /**
     * Refreshable hook that hands off to the fragment's refreshPlayer.
     */
    @Override
    public void refresh() { fragment.refreshPlayer(); }

    /**
     * Publishes STARTING the same way k publishes STARTED, without touching playback state or
     * location.
     */
    @Override
    public void t(Session castSession) {
        Intrinsics.checkNotNullParameter(castSession, "castSession");
        fragment.castSessionState = CastSessionState.STARTING;
        OnairPlayerControlsViewModel model = fragment.getControlsViewModel();
        CastSessionState state = fragment.castSessionState;
        Intrinsics.checkNotNull(state);
        ((MutableLiveData) model.castSessionStateLiveData.getValue()).setValue(state);
    }

    @Override
    public void u(Session castSession) {
        Intrinsics.checkNotNullParameter(castSession, "castSession");
    }
}
