package app.onair;

import com.google.android.gms.cast.framework.CastContext;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment;
import app.playback.PlaybackSession;
import com.jwplayer.pub.api.JWPlayer;
import r7.CastStateListener;
import u8.OnCompleteListener;
import u8.Task;

/**
 * Follows cast state changes and the completion of the CastContext load task, then wires the
 * fragment's cast fields.
 */
public final class OnairPlayerCastListener implements CastStateListener, OnCompleteListener {

    public final OnairPlayerFragment fragment;

    public OnairPlayerCastListener(OnairPlayerFragment onairPlayerFragment) {
        this.fragment = onairPlayerFragment;
    }

    @Override // r7.CastStateListener
    public void onCastStateChanged(int i) {
        OnairPlayerFragment onairPlayerFragment = this.fragment;
        // State 2 reports status 2 and clears casting. State 3 reports status 1 and leaves the
        // casting flag alone. State 4 sets casting and hides the cast player's controls. All other
        // states are ignored.
        if (i == 2) {
            OnairPlayerFragment.setCastStatus(onairPlayerFragment, 2);
            onairPlayerFragment.setCasting(false);
        } else {
            if (i != 3) {
                if (i != 4) {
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

    @Override // u8.OnCompleteListener
    public void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "it");
        CastContext castContextG = (CastContext) task.g();
        OnairPlayerFragment onairPlayerFragment = this.fragment;
        // The context is stored on the fragment first because the registrations below read it back
        // from there. castSession becomes null when the context or its session manager is missing.
        onairPlayerFragment.castContext = castContextG;
        r7.h_2 sessionManager;
        onairPlayerFragment.castSession = (castContextG == null || (sessionManager = castContextG.b()) == null) ? null : sessionManager.c();
        // Each listener is registered only when it and the context both exist. With a null
        // context, neither is registered.
        OnairPlayerCastListener onairPlayerCastListener = onairPlayerFragment.castStateListener;
        if (onairPlayerCastListener != null) {
            CastContext castContext2 = onairPlayerFragment.castContext;
            if (castContext2 != null) {
                castContext2.a(onairPlayerCastListener);
            }
        }
        OnairCastListener onairCastListener = onairPlayerFragment.sessionListener;
        if (onairCastListener != null) {
            CastContext castContext3 = onairPlayerFragment.castContext;
            if (castContext3 != null) {
                r7.h_2 sessionManager2 = castContext3.b();
                if (sessionManager2 != null) {
                    sessionManager2.a(onairCastListener);
                }
            }
        }
        // The cast manager gets the session and media info held at completion time; a null session
        // is passed on as null.
        onairPlayerFragment.getCastManager().castSession = onairPlayerFragment.castSession;
        onairPlayerFragment.getCastManager().mediaInfo = onairPlayerFragment.mediaInfo;
    }
}
