/*
 * Supplies the KJWPlayerSupportFragment that the module marks @EasyOnairPlayer, through the held
 * PlayerFragmentModule, and rejects null. Nothing is cached: each get() makes the module build a
 * new hidden-controls PlayerConfig and call newInstance with PlayerType.EASY_ONAIR again.
 */
package kr.co.branetor.kplayer.di.player;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment;

public final class PlayerFragmentModule_ProvideEasyOnairPlayerSupportFragmentFactory implements Provider {
  private final PlayerFragmentModule module;

  public PlayerFragmentModule_ProvideEasyOnairPlayerSupportFragmentFactory(
      PlayerFragmentModule module) {
    this.module = module;
  }

  @Override
  public KJWPlayerSupportFragment get() {
    // Calling get() twice runs the whole build twice, so keep the result when one fragment must be
    // reused.
    return provideEasyOnairPlayerSupportFragment(module);
  }

  public static PlayerFragmentModule_ProvideEasyOnairPlayerSupportFragmentFactory create(
      PlayerFragmentModule module) {
    return new PlayerFragmentModule_ProvideEasyOnairPlayerSupportFragmentFactory(module);
  }

  /**
   * Static path for callers that already hold the module. The fragment passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static KJWPlayerSupportFragment provideEasyOnairPlayerSupportFragment(
      PlayerFragmentModule instance) {
    KJWPlayerSupportFragment fragment = instance.provideEasyOnairPlayerSupportFragment();
    // Throws NullPointerException if newInstance ever yields null.
    Preconditions.checkNotNullFromProvides(fragment);
    return fragment;
  }
}
