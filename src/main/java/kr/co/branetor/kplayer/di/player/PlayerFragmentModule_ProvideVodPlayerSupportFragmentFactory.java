/*
 * Supplies a KJWPlayerSupportFragment on demand by delegating to
 * PlayerFragmentModule.provideVodPlayerSupportFragment. Callers can go through a factory built
 * with create() or call the static method directly.
 */
package kr.co.branetor.kplayer.di.player;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerFragmentModule_ProvideVodPlayerSupportFragmentFactory implements Provider {
  private final PlayerFragmentModule module;

  public PlayerFragmentModule_ProvideVodPlayerSupportFragmentFactory(PlayerFragmentModule module) {
    this.module = module;
  }

  @Override
  public KJWPlayerSupportFragment get() {
    // Each call asks the module again and no instance is cached here, so any reuse depends
    // entirely on the module.
    return provideVodPlayerSupportFragment(module);
  }

  public static PlayerFragmentModule_ProvideVodPlayerSupportFragmentFactory create(
      PlayerFragmentModule module) {
    return new PlayerFragmentModule_ProvideVodPlayerSupportFragmentFactory(module);
  }

  public static KJWPlayerSupportFragment provideVodPlayerSupportFragment(
      PlayerFragmentModule instance) {
    // The result passes through Preconditions.checkNotNullFromProvides before it is returned.
    KJWPlayerSupportFragment fragment = instance.provideVodPlayerSupportFragment();
    // A null from the module throws NullPointerException here instead of reaching the caller.
    Preconditions.checkNotNullFromProvides(fragment);
    return fragment;
  }
}
