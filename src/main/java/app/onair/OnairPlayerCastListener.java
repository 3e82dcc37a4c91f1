/*
 * Connects the on-air player fragment to the Cast framework. When the CastContext task completes,
 * onComplete stores the context and the current cast session on the fragment, registers the
 * fragment's state and session listeners, and copies the session and media info into the cast
 * manager. onCastStateChanged then turns Cast states into the fragment's cast status and casting
 * flag.
 */
package app.onair;

import com.google.android.gms.cast.framework.CastContext;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment;
import app.playback.PlaybackSession;
import com.jwplayer.pub.api.JWPlayer;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class OnairPlayerCastListener implements CastStateListener, OnCompleteListener {

    public final OnairPlayerFragment fragment;

    public OnairPlayerCastListener(OnairPlayerFragment onairPlayerFragment) {
        this.fragment = onairPlayerFragment;
    }

    @Override // com.google.android.gms.cast.framework.CastStateListener
    public void onCastStateChanged(int state) {
        OnairPlayerFragment onairPlayerFragment = this.fragment;
        // NOT_CONNECTED sets status 2 and clears casting, and CONNECTING sets status 1. CONNECTED
        // sets casting and leaves fullscreen on the cast player. Any other state, such as
        // NO_DEVICES_AVAILABLE, is ignored.
        if (state == CastState.NOT_CONNECTED) {
            OnairPlayerFragment.setCastStatus(onairPlayerFragment, 2);
            onairPlayerFragment.setCasting(false);
        } else {
            if (state != CastState.CONNECTING) {
                if (state != CastState.CONNECTED) {
                    return;
                }
                onairPlayerFragment.setCasting(true);
                JWPlayer player2 = PlaybackSession.castPlayer;
                if (player2 != null) {
                    ((JWPlayer) player2).setFullscreen(false, true);
                    return;
                }
                return;
            }
            OnairPlayerFragment.setCastStatus(onairPlayerFragment, 1);
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "it");
        // getResult throws if the task failed. In that case none of the fields below are set.
        CastContext castContextG = (CastContext) task.getResult();
        OnairPlayerFragment onairPlayerFragment = this.fragment;
        onairPlayerFragment.castContext = castContextG;
        SessionManager sessionManager;
        // Null when either the context or its session manager is null.
        onairPlayerFragment.castSession = (castContextG == null || (sessionManager = castContextG.getSessionManager()) == null) ? null : sessionManager.getCurrentCastSession();
        // Each listener is registered only when both it and the context exist, so the order in
        // which the fragment sets them matters.
        OnairPlayerCastListener onairPlayerCastListener = onairPlayerFragment.castStateListener;
        if (onairPlayerCastListener != null) {
            CastContext castContext2 = onairPlayerFragment.castContext;
            if (castContext2 != null) {
                castContext2.addCastStateListener(onairPlayerCastListener);
            }
        }
        OnairCastListener onairCastListener = onairPlayerFragment.sessionListener;
        if (onairCastListener != null) {
            CastContext castContext3 = onairPlayerFragment.castContext;
            if (castContext3 != null) {
                SessionManager sessionManager2 = castContext3.getSessionManager();
                if (sessionManager2 != null) {
                    sessionManager2.addSessionManagerListener(onairCastListener);
                }
            }
        }
        // Runs after castSession is assigned above, so the cast manager gets the session from this
        // same completion, which may be null.
        onairPlayerFragment.getCastManager().castSession = onairPlayerFragment.castSession;
        onairPlayerFragment.getCastManager().mediaInfo = onairPlayerFragment.mediaInfo;
    }
}
