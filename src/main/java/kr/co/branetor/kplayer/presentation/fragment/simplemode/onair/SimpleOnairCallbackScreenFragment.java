/*
 * Hosts a callback screen view that swallows every touch, so touches on it never reach views
 * underneath. afterViewCreated copies that view from the binding into mCallbackScreen and attaches
 * the consuming listener. As a JWPlayer initialization listener it also keeps the player it is
 * handed in mJWPlayer.
 */
package kr.co.branetor.kplayer.presentation.fragment.simplemode.onair;

import android.view.MotionEvent;
import android.view.View;

import com.jwplayer.pub.api.JWPlayer;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentSimpleOnairCallbackScreenBinding;
import kr.co.branetor.kplayer.presentation.base.BaseFragment;
import kr.co.branetor.kplayer.presentation.player.onair.SimpleOnairCallbackScreen;

public final class SimpleOnairCallbackScreenFragment extends BaseFragment<FragmentSimpleOnairCallbackScreenBinding> implements JWPlayer.PlayerInitializationListener {

    private JWPlayer mJWPlayer;

    /**
     * Public and null until afterViewCreated assigns the view from the binding.
     */
    public SimpleOnairCallbackScreen mCallbackScreen;

    @Override
    public void onPlayerInitialized(JWPlayer jwPlayer) {
        // Stored when the player reports that initialization is finished.
        mJWPlayer = jwPlayer;
    }

    public SimpleOnairCallbackScreenFragment() {
        super(R.layout.fragment_simple_onair_callback_screen);
    }

    private static boolean consumeTouch(View v, MotionEvent event) {
        return true; // 터치 이벤트를 처리(소비)함
    }

    @Override
    public void afterViewCreated() {
        SimpleOnairCallbackScreen callbackScreen = getMBinding().callbackScreen;
        setMCallbackScreen(callbackScreen);

        // A static method reference is used, so the listener holds no reference to this fragment.
        getMCallbackScreen().setOnTouchListener(SimpleOnairCallbackScreenFragment::consumeTouch);
    }

    public final SimpleOnairCallbackScreen getMCallbackScreen() {
        return this.mCallbackScreen;
    }

    public final void setMCallbackScreen(SimpleOnairCallbackScreen mCallbackScreen) {
        this.mCallbackScreen = mCallbackScreen;
    }
}
