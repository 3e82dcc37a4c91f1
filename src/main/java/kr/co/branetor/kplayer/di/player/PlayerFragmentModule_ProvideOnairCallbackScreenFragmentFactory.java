package kr.co.branetor.kplayer.di.player;

import com.google.android.gms.internal.cast.w0_2;

import gg.a_2;

import kr.co.branetor.kplayer.presentation.fragment.onair.OnairCallbackScreenFragment;

/**
 * Keeps the module only to call its instance method. Each get() yields a newly constructed
 * OnairCallbackScreenFragment, because the module method uses new.
 */
public final class PlayerFragmentModule_ProvideOnairCallbackScreenFragmentFactory implements a_2 {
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
   * Static path for callers that already hold the module. The fragment passes through w0_2.i
   * before it is returned.
   */
  public static OnairCallbackScreenFragment provideOnairCallbackScreenFragment(
      PlayerFragmentModule instance) {
    OnairCallbackScreenFragment fragment = instance.provideOnairCallbackScreenFragment();
    w0_2.i(fragment);
    return fragment;
  }
}
