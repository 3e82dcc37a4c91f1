/*
 * Connects a ReplayTabFragment to the cast framework. An instance receives the result of the task
 * that yields the CastContext, and the instance the fragment keeps in sessionListener follows the
 * cast state to show or hide the cast button. onComplete stores the context and the current
 * session in the fragment and only then registers the listeners. The fragment's sessionListener
 * and remoteCallback must therefore be set before the task completes, or they are not registered
 * here.
 */
package app.bridge;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.home.fragment.VariantDelegate;
import app.ui.base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.databinding.FragmentVodGeneralBinding;
import kr.co.branetor.kplayer.ui.normal.replay.ReplayTabFragment;
import android.view.View;
import com.google.android.gms.cast.framework.CastState;

public final class ReplayCastListener implements OnCompleteListener, CastStateListener {
    public final ReplayTabFragment fragment;

    public ReplayCastListener(ReplayTabFragment replayTabFragment) {
        this.fragment = replayTabFragment;
    }

    @Override // com.google.android.gms.cast.framework.CastStateListener
    public void onCastStateChanged(int state) {
        BaseFragment baseFragment = this.fragment;
        switch (state) {
            // INVISIBLE rather than GONE, so the button keeps its place in the layout while no
            // device is found.
            case CastState.NO_DEVICES_AVAILABLE:
                ((FragmentVodGeneralBinding) baseFragment.getBinding()).lnbTopButtonGooglecast.setVisibility(View.INVISIBLE);
                return;
            // Not connected, connecting and connected all show the button, and any other state
            // leaves it as it is.
            case CastState.NOT_CONNECTED:
            case CastState.CONNECTING:
                ((FragmentVodGeneralBinding) baseFragment.getBinding()).lnbTopButtonGooglecast.setVisibility(View.VISIBLE);
                return;
            case CastState.CONNECTED:
                ((FragmentVodGeneralBinding) baseFragment.getBinding()).lnbTopButtonGooglecast.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        SessionManager sessionManager;
        Intrinsics.checkNotNullParameter(task, "it");
        // getResult throws if the task failed. A null context leaves castSession null and skips
        // both registrations below.
        CastContext castContext = (CastContext) task.getResult();
        ReplayTabFragment replayTabFragment = this.fragment;
        replayTabFragment.castContext = castContext;
        replayTabFragment.castSession = (castContext == null || (sessionManager = castContext.getSessionManager()) == null) ? null : sessionManager.getCurrentCastSession();
        ReplayCastListener replayCastListener = replayTabFragment.sessionListener;
        if (replayCastListener != null) {
            CastContext castContext2 = replayTabFragment.castContext;
            if (castContext2 != null) {
                castContext2.addCastStateListener(replayCastListener);
            }
        }
        // This callback is added to the session manager, separately from the cast state listener
        // registered above.
        VariantDelegate castCallback = replayTabFragment.remoteCallback;
        if (castCallback != null) {
            CastContext castContext3 = replayTabFragment.castContext;
            if (castContext3 != null) {
                SessionManager sessionManager2 = castContext3.getSessionManager();
                if (sessionManager2 != null) {
                    sessionManager2.addSessionManagerListener(castCallback);
                }
            }
        }
    }
}
