/*
 * Supplies SimpleOnairCallbackScreenFragment by calling provideEasyOnairCallbackScreenFragment on
 * the held PlayerFragmentModule and rejecting null. That module method constructs the fragment
 * with new, and this factory caches nothing, so every get() yields a distinct fragment object. A
 * caller that needs one shared fragment must keep the first result itself.
 */
package kr.co.branetor.kplayer.di.player;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.kplayer.presentation.fragment.simplemode.onair.SimpleOnairCallbackScreenFragment;

public final class PlayerFragmentModule_ProvideEasyOnairCallbackScreenFragmentFactory implements Provider {
  private final PlayerFragmentModule module;

  public PlayerFragmentModule_ProvideEasyOnairCallbackScreenFragmentFactory(
      PlayerFragmentModule module) {
    this.module = module;
  }

  @Override
  public SimpleOnairCallbackScreenFragment get() {
    return provideEasyOnairCallbackScreenFragment(module);
  }

  public static PlayerFragmentModule_ProvideEasyOnairCallbackScreenFragmentFactory create(
      PlayerFragmentModule module) {
    return new PlayerFragmentModule_ProvideEasyOnairCallbackScreenFragmentFactory(module);
  }

  /**
   * Static path for callers that already hold the module. The fragment passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static SimpleOnairCallbackScreenFragment provideEasyOnairCallbackScreenFragment(
      PlayerFragmentModule instance) {
    SimpleOnairCallbackScreenFragment fragment = instance.provideEasyOnairCallbackScreenFragment();
    // Throws NullPointerException if the module method ever yields null, so a null never reaches
    // the class being injected.
    Preconditions.checkNotNullFromProvides(fragment);
    return fragment;
  }
}
