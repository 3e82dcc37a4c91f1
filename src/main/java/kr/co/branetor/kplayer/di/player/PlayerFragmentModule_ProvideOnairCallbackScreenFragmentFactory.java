/*
 * Supplies OnairCallbackScreenFragment by calling provideOnairCallbackScreenFragment on the held
 * PlayerFragmentModule and rejecting null. That module method constructs the fragment with new,
 * and this factory caches nothing, so every get() yields a distinct fragment object. A caller that
 * needs one shared fragment must keep the first result itself.
 */
package kr.co.branetor.kplayer.di.player;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.kplayer.presentation.fragment.onair.OnairCallbackScreenFragment;

public final class PlayerFragmentModule_ProvideOnairCallbackScreenFragmentFactory implements Provider {
  private final PlayerFragmentModule module;

  public PlayerFragmentModule_ProvideOnairCallbackScreenFragmentFactory(
      PlayerFragmentModule module) {
    this.module = module;
  }

  @Override
  public OnairCallbackScreenFragment get() {
    return provideOnairCallbackScreenFragment(module);
  }

  public static PlayerFragmentModule_ProvideOnairCallbackScreenFragmentFactory create(
      PlayerFragmentModule module) {
    return new PlayerFragmentModule_ProvideOnairCallbackScreenFragmentFactory(module);
  }

  /**
   * Static path for callers that already hold the module. The fragment passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static OnairCallbackScreenFragment provideOnairCallbackScreenFragment(
      PlayerFragmentModule instance) {
    OnairCallbackScreenFragment fragment = instance.provideOnairCallbackScreenFragment();
    // Throws NullPointerException if the module method ever yields null.
    Preconditions.checkNotNullFromProvides(fragment);
    return fragment;
  }
}
