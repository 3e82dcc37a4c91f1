/*
 * Connects Google Cast framework events to SearchFragment. One callback shows or hides the cast
 * button as the cast state changes. The other stores a newly available CastContext on the fragment
 * and registers the fragment's listeners with it. onCastContextReady writes castContext and
 * castSessionListener first, and the later registrations read the context back from the fragment.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.gms.cast.framework.CastContext;

import async.CastCallback;
import async.CastSessionHolder;
import cast.CallbackAdapter;
import castsession.CastSessionHandle;
import castsession.CastSessions;
import castsession.CastStateCallback;
import kr.co.branetor.kplayer.ui.normal.search.SearchFragment;
import com.google.android.gms.cast.framework.CastState;

public final class CastStateListener implements CastStateCallback, CastCallback {
    public final SearchFragment searchFragment;

    public CastStateListener(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void onCastStateChanged(int state) {
        SearchFragment searchFragment = this.searchFragment;
        // NOT_CONNECTED, CONNECTING and CONNECTED all keep the button VISIBLE.
        // NO_DEVICES_AVAILABLE uses INVISIBLE, which keeps the button's layout space. Any other
        // value leaves visibility unchanged.
        switch (state) {
            case CastState.NOT_CONNECTED:
                searchFragment.getBinding().btnGooglecast.setVisibility(View.VISIBLE);
                break;
            case CastState.CONNECTING:
                searchFragment.getBinding().btnGooglecast.setVisibility(View.VISIBLE);
                break;
            case CastState.CONNECTED:
                searchFragment.getBinding().btnGooglecast.setVisibility(View.VISIBLE);
                break;
            case CastState.NO_DEVICES_AVAILABLE:
                searchFragment.getBinding().btnGooglecast.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onCastContextReady(CastSessionHolder it) {
        // The holder's result may be null; in that case the fragment's context and session are set
        // to null and nothing is registered.
        CastContext castContext = (CastContext) it.getResult();
        SearchFragment searchFragment = this.searchFragment;
        searchFragment.castContext = castContext;
        CastSessions sessions;
        CastSessionHandle session;
        if (castContext != null && (sessions = castContext.b()) != null) {
            session = sessions.currentSession();
        } else {
            session = null;
        }
        // The session is stored even when it is null.
        searchFragment.castSessionListener = session;
        // Registers the state listener stored on the fragment, which need not be this instance;
        // the step is skipped when it is null.
        CastStateListener stateListener = searchFragment.castStateListener;
        if (stateListener != null) {
            CastContext currentContext = searchFragment.castContext;
            if (currentContext != null) {
                currentContext.a(stateListener);
            }
        }
        // The session callback is added only when the fragment has one and b() returns a non-null
        // sessions object.
        CallbackAdapter castCallback = searchFragment.castCallback;
        if (castCallback != null) {
            CastContext currentContext = searchFragment.castContext;
            if (currentContext != null) {
                CastSessions castSessions = currentContext.b();
                if (castSessions != null) {
                    castSessions.addListener(castCallback);
                }
            }
        }
    }
}
