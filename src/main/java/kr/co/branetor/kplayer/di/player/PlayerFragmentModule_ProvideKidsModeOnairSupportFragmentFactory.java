/*
 * Supplies the KJWPlayerSupportFragment that the module marks @KidsModeOnairPlayer, through the
 * held PlayerFragmentModule, and rejects null. Nothing is cached: each get() makes the module
 * build a new hidden-controls PlayerConfig and call newInstance with PlayerType.KIDS_ONAIR again.
 */
package kr.co.branetor.kplayer.di.player;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment;

public final class PlayerFragmentModule_ProvideKidsModeOnairSupportFragmentFactory implements Provider {
  private final PlayerFragmentModule module;

  public PlayerFragmentModule_ProvideKidsModeOnairSupportFragmentFactory(
      PlayerFragmentModule module) {
    this.module = module;
  }

  @Override
  public KJWPlayerSupportFragment get() {
    // Every get() repeats the full build, so keep the result when one fragment must be reused.
    return provideKidsModeOnairSupportFragment(module);
  }

  public static PlayerFragmentModule_ProvideKidsModeOnairSupportFragmentFactory create(
      PlayerFragmentModule module) {
    return new PlayerFragmentModule_ProvideKidsModeOnairSupportFragmentFactory(module);
  }

  /**
   * Static path for callers that already hold the module. The fragment passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static KJWPlayerSupportFragment provideKidsModeOnairSupportFragment(
      PlayerFragmentModule instance) {
    KJWPlayerSupportFragment fragment = instance.provideKidsModeOnairSupportFragment();
    // Throws NullPointerException if newInstance ever yields null.
    Preconditions.checkNotNullFromProvides(fragment);
    return fragment;
  }
}
