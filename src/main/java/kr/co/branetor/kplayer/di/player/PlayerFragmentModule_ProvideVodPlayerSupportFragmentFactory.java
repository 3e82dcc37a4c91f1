package kr.co.branetor.kplayer.di.player;

import com.google.android.gms.internal.cast.w0_2;

import gg.a_2;

import kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerFragmentModule_ProvideVodPlayerSupportFragmentFactory implements a_2 {
  private final PlayerFragmentModule module;

  public PlayerFragmentModule_ProvideVodPlayerSupportFragmentFactory(PlayerFragmentModule module) {
    this.module = module;
  }

  @Override
  public KJWPlayerSupportFragment get() {
    return provideVodPlayerSupportFragment(module);
  }

  public static PlayerFragmentModule_ProvideVodPlayerSupportFragmentFactory create(
      PlayerFragmentModule module) {
    return new PlayerFragmentModule_ProvideVodPlayerSupportFragmentFactory(module);
  }

  public static KJWPlayerSupportFragment provideVodPlayerSupportFragment(
      PlayerFragmentModule instance) {
    // The result passes through w0_2.i before it is returned.
    KJWPlayerSupportFragment fragment = instance.provideVodPlayerSupportFragment();
    w0_2.i(fragment);
    return fragment;
  }
}
