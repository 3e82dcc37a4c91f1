package kr.co.branetor.kplayer.di.player;

import com.google.android.gms.internal.cast.w0_2;

import gg.a_2;

import kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment;

/**
 * Keeps the module only to call its instance method. Each get() rebuilds player components and
 * asks for a fragment of type EASY_ONAIR.
 */
public final class PlayerFragmentModule_ProvideEasyOnairPlayerSupportFragmentFactory implements a_2 {
  private final PlayerFragmentModule module;

  public PlayerFragmentModule_ProvideEasyOnairPlayerSupportFragmentFactory(
      PlayerFragmentModule module) {
    this.module = module;
  }

  @Override
  public KJWPlayerSupportFragment get() {
    return provideEasyOnairPlayerSupportFragment(module);
  }

  public static PlayerFragmentModule_ProvideEasyOnairPlayerSupportFragmentFactory create(
      PlayerFragmentModule module) {
    return new PlayerFragmentModule_ProvideEasyOnairPlayerSupportFragmentFactory(module);
  }

  /**
   * Static path for callers that already hold the module. The fragment passes through w0_2.i
   * before it is returned.
   */
  public static KJWPlayerSupportFragment provideEasyOnairPlayerSupportFragment(
      PlayerFragmentModule instance) {
    KJWPlayerSupportFragment fragment = instance.provideEasyOnairPlayerSupportFragment();
    w0_2.i(fragment);
    return fragment;
  }
}
