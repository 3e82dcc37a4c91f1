package app.home.fragment;

import com.google.android.gms.cast.framework.CastContext;

import app.ui.base.BaseFragment;
import kr.co.branetor.kplayer.databinding.FragmentPrimeHomeBinding;
import kr.co.branetor.kplayer.ui.normal.home.PrimeHomeFragment;

/**
 * Listens for cast state changes and cast context readiness on the prime home screen, and shows or
 * hides its cast button.
 */
public final class PrimeHomeCastCallback implements u8.c_2, r7.d_2 {
    public final PrimeHomeFragment fragment;

    public PrimeHomeCastCallback(PrimeHomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * State 1 hides the cast button with INVISIBLE, so it keeps its layout space. States 2, 3 and
     * 4 show it. Any other state leaves it unchanged.
     */
    @Override
    public void e(int state) {
        BaseFragment fragment = this.fragment;
        if (state != 1) {
            if (state != 2) {
                if (state != 3) {
                    if (state != 4) {
                        return;
                    }
                    ((FragmentPrimeHomeBinding) fragment.getBinding2()).buttonGoogleCast.setVisibility(0);
                    return;
                }
                ((FragmentPrimeHomeBinding) fragment.getBinding2()).buttonGoogleCast.setVisibility(0);
                return;
            }
            ((FragmentPrimeHomeBinding) fragment.getBinding2()).buttonGoogleCast.setVisibility(0);
            return;
        }
        ((FragmentPrimeHomeBinding) fragment.getBinding2()).buttonGoogleCast.setVisibility(4);
    }

    /**
     * Stores the cast context and its current session on the fragment, then registers the state
     * and session listeners. A null context or session manager leaves the session null and
     * registers nothing.
     */
    @Override
    public void r(u8.h_2 it) {
        Intrinsics.checkNotNullParameter(it, "it");
        CastContext castContext = (CastContext) it.g();
        PrimeHomeFragment fragment = this.fragment;
        fragment.castContext = castContext;
        r7.h_2 sessionManager;
        r7.c_2 castSession;
        if (castContext != null && (sessionManager = castContext.b()) != null) {
            castSession = sessionManager.c();
        } else {
            castSession = null;
        }
        fragment.castSessionHelper = castSession;
        PrimeHomeCastCallback stateListener = fragment.castStateListener;
        if (stateListener != null) {
            CastContext context = fragment.castContext;
            if (context != null) {
                context.a(stateListener);
            }
        }
        PrimeHomeSessionListener sessionListener = fragment.sessionListener;
        if (sessionListener != null) {
            CastContext context = fragment.castContext;
            if (context != null) {
                r7.h_2 manager = context.b();
                if (manager != null) {
                    manager.a(sessionListener);
                }
            }
        }
    }
}
