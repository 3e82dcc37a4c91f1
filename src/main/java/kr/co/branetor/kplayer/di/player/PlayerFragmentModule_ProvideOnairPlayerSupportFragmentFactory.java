/*
 * Supplies the KJWPlayerSupportFragment that the module marks @OnairPlayer, through the held
 * PlayerFragmentModule, and rejects null. Nothing is cached: each get() makes the module build a
 * new hidden-controls PlayerConfig and call newInstance with PlayerType.ONAIR again.
 */
package kr.co.branetor.kplayer.di.player;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment;

public final class PlayerFragmentModule_ProvideOnairPlayerSupportFragmentFactory implements Provider {
  private final PlayerFragmentModule module;

  public PlayerFragmentModule_ProvideOnairPlayerSupportFragmentFactory(
      PlayerFragmentModule module) {
    this.module = module;
  }

  @Override
  public KJWPlayerSupportFragment get() {
    // Every get() repeats the full build, so keep the result when one fragment must be reused.
    return provideOnairPlayerSupportFragment(module);
  }

  public static PlayerFragmentModule_ProvideOnairPlayerSupportFragmentFactory create(
      PlayerFragmentModule module) {
    return new PlayerFragmentModule_ProvideOnairPlayerSupportFragmentFactory(module);
  }

  /**
   * Static path for callers that already hold the module. The fragment passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static KJWPlayerSupportFragment provideOnairPlayerSupportFragment(
      PlayerFragmentModule instance) {
    KJWPlayerSupportFragment fragment = instance.provideOnairPlayerSupportFragment();
    // Throws NullPointerException if newInstance ever yields null.
    Preconditions.checkNotNullFromProvides(fragment);
    return fragment;
  }
}
