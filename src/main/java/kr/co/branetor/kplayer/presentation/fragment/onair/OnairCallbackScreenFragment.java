/*
 * Hosts the on-air callback screen view and records the JWPlayer it is given. Once the view is
 * created, it pulls the callbackScreen view out of its binding into mCallbackScreen, which other
 * code reads through getMCallbackScreen. Separately, the PlayerInitializationListener callback
 * stores the player instance.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair;

import com.jwplayer.pub.api.JWPlayer;

import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentOnairCallbackScreenBinding;
import kr.co.branetor.kplayer.presentation.base.BaseFragment;
import kr.co.branetor.kplayer.presentation.player.onair.OnairCallbackScreen;

import org.jetbrains.annotations.NotNull;

public final class OnairCallbackScreenFragment extends BaseFragment<FragmentOnairCallbackScreenBinding>
    implements JWPlayer.PlayerInitializationListener {
  /**
   * Stays null until onPlayerInitialized runs.
   */
  private JWPlayer mJWPlayer;
  public OnairCallbackScreen mCallbackScreen;

  public OnairCallbackScreenFragment() {
    super(R.layout.fragment_onair_callback_screen);
  }

  /**
   * The callback screen can only be read once this has run; before that, the getter throws.
   */
  @Override public void afterViewCreated() {
    OnairCallbackScreen callbackScreen = getMBinding().callbackScreen;
    Intrinsics.checkNotNullExpressionValue(callbackScreen, "mBinding.callbackScreen");
    setMCallbackScreen(callbackScreen);
  }

  @Override
  public void onPlayerInitialized(JWPlayer jwPlayer) {
    mJWPlayer = jwPlayer;
  }

  /**
   * Throws UninitializedPropertyAccessException while mCallbackScreen is still null, so the
   * trailing return null is never reached.
   */
  public final OnairCallbackScreen getMCallbackScreen() {
    OnairCallbackScreen callbackScreen = mCallbackScreen;
    if (callbackScreen != null) {
      return callbackScreen;
    }
    Intrinsics.throwUninitializedPropertyAccessException("mCallbackScreen");
    return null;
  }

  /**
   * Throws on a null argument instead of storing it.
   */
  public final void setMCallbackScreen(@NotNull OnairCallbackScreen onairCallbackScreen) {
    Intrinsics.checkNotNullParameter(onairCallbackScreen, "<set-?>");
    mCallbackScreen = onairCallbackScreen;
  }
}
