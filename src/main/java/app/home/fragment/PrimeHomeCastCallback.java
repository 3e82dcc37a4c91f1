/*
 * Connects the prime home fragment to the Cast framework. onComplete takes the finished task that
 * yields the CastContext, stores the context and its current session on the fragment, and
 * registers the fragment's cast state and session listeners; onCastStateChanged shows or hides the
 * fragment's cast button by state.
 */
package app.home.fragment;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.databinding.FragmentPrimeHomeBinding;
import kr.co.branetor.kplayer.ui.normal.home.PrimeHomeFragment;
import android.view.View;
import com.google.android.gms.cast.framework.CastState;

public final class PrimeHomeCastCallback implements OnCompleteListener<CastContext>, CastStateListener {
    public final PrimeHomeFragment fragment;

    public PrimeHomeCastCallback(PrimeHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCastStateChanged(int state) {
        PrimeHomeFragment fragment = this.fragment;
        // NO_DEVICES_AVAILABLE hides the button with INVISIBLE, keeping its space; NOT_CONNECTED,
        // CONNECTING and CONNECTED show it; any other value leaves it unchanged.
        if (state != CastState.NO_DEVICES_AVAILABLE) {
            if (state != CastState.NOT_CONNECTED) {
                if (state != CastState.CONNECTING) {
                    if (state != CastState.CONNECTED) {
                        return;
                    }
                    ((FragmentPrimeHomeBinding) fragment.getMBinding()).buttonGoogleCast.setVisibility(View.VISIBLE);
                    return;
                }
                ((FragmentPrimeHomeBinding) fragment.getMBinding()).buttonGoogleCast.setVisibility(View.VISIBLE);
                return;
            }
            ((FragmentPrimeHomeBinding) fragment.getMBinding()).buttonGoogleCast.setVisibility(View.VISIBLE);
            return;
        }
        ((FragmentPrimeHomeBinding) fragment.getMBinding()).buttonGoogleCast.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onComplete(Task<CastContext> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // A failed task gives a null context, which still overwrites castContext and
        // castSessionHelper with null and skips both registrations.
        CastContext castContext = it.isSuccessful() ? it.getResult() : null;
        PrimeHomeFragment fragment = this.fragment;
        fragment.castContext = castContext;
        SessionManager sessionManager;
        CastSession castSession;
        if (castContext != null && (sessionManager = castContext.getSessionManager()) != null) {
            castSession = sessionManager.getCurrentCastSession();
        } else {
            castSession = null;
        }
        fragment.castSessionHelper = castSession;
        // Registration reads the fragment's castContext field set just above, so that assignment
        // must stay first; each registration needs both the listener and its target non-null.
        PrimeHomeCastCallback stateListener = fragment.sessionListener;
        if (stateListener != null) {
            CastContext context = fragment.castContext;
            if (context != null) {
                context.addCastStateListener(stateListener);
            }
        }
        SessionManagerListener<CastSession> sessionListener = fragment.castSessionListener;
        if (sessionListener != null) {
            CastContext context = fragment.castContext;
            if (context != null) {
                SessionManager manager = context.getSessionManager();
                if (manager != null) {
                    // The session listener is registered for CastSession events only.
                    manager.addSessionManagerListener(sessionListener, CastSession.class);
                }
            }
        }
    }
}
