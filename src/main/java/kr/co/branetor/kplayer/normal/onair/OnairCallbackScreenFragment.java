/*
 * A fragment that inflates a layout holding an OnairCallbackScreen, exposes that view after the
 * view is created, and keeps the JWPlayer passed to it when the player finishes initializing.
 */
package kr.co.branetor.kplayer.normal.onair;

import com.jwplayer.pub.api.JWPlayer;

import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.base.BaseFragment;
import kr.co.branetor.kplayer.databinding.FragmentOnairCallbackScreenBinding;

public final class OnairCallbackScreenFragment extends BaseFragment<FragmentOnairCallbackScreenBinding> implements JWPlayer.PlayerInitializationListener {
    private JWPlayer mJWPlayer;

    public OnairCallbackScreen mCallbackScreen;

    public final OnairCallbackScreen getMCallbackScreen() {
        OnairCallbackScreen mCallbackScreen = this.mCallbackScreen;
        if (mCallbackScreen != null) {
            return mCallbackScreen;
        }
        // Reading the property before afterViewCreated has stored the view ends here with an
        // exception. That call never returns, so the following throw null only meets Java's rule
        // that the method end in a return or a throw.
        Intrinsics.throwUninitializedPropertyAccessException("mCallbackScreen");
        throw null;
    }

    public final void setMCallbackScreen(OnairCallbackScreen onairCallbackScreen) {
        this.mCallbackScreen = onairCallbackScreen;
    }

    public OnairCallbackScreenFragment() {
        super(R.layout.fragment_onair_callback_screen);
    }
    @Override
    public void afterViewCreated() {
        // Copies the view out of the binding so that later code reaches it through
        // getMCallbackScreen.
        OnairCallbackScreen onairCallbackScreen = getMBinding().callbackScreen;
        Intrinsics.checkNotNullExpressionValue(onairCallbackScreen, "mBinding.callbackScreen");
        setMCallbackScreen(onairCallbackScreen);
    }

    @Override
    public void onPlayerInitialized(JWPlayer player) {
        // Stores the player from the initialization callback, and a later callback replaces it.
        this.mJWPlayer = player;
    }
}
