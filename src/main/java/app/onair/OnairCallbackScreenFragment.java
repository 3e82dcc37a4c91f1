/*
 * Hosts the on-air callback screen layout and, once the view is ready, writes a Crashlytics
 * breadcrumb and keeps a reference to the OnairCallbackScreen view taken from the binding. It also
 * implements PlayerCallback, but ignores player changes.
 */
package app.onair;

import app.ui.base.BaseFragment;
import com.google.firebase.FirebaseApp;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentOnairCallbackScreenBinding;
import kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreen;
import player.Player2;
import player.PlayerCallback;

public final class OnairCallbackScreenFragment extends BaseFragment implements PlayerCallback {
    /**
     * Null until onViewReady runs. Its value comes from the layout binding, not from a
     * constructor.
     */
    public OnairCallbackScreen callbackScreen;

    public OnairCallbackScreenFragment() {
        super(R.layout.fragment_onair_callback_screen);
    }

    @Override // player.PlayerCallback
    public final void onPlayerChanged(Player2 player2) {
    }

    @Override // app.ui.base.BaseFragment
    public final void onViewReady() {
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        Class<FirebaseCrashlytics> cls = FirebaseCrashlytics.class;
        FirebaseCrashlytics firebaseCrashlytics = (FirebaseCrashlytics) firebaseApp.get(cls);
        // Without the Crashlytics component this throws, and callbackScreen then stays unset.
        if (firebaseCrashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        firebaseCrashlytics.log("afterViewCreated OnairCallbackScreenFragment");
        OnairCallbackScreen onairCallbackScreen = ((FragmentOnairCallbackScreenBinding) getBinding()).callbackScreen;
        Intrinsics.checkNotNullExpressionValue(onairCallbackScreen, "callbackScreen");
        this.callbackScreen = onairCallbackScreen;
    }
}
