/*
 * Exposes KeyModule's view model name as a Dagger Factory of String. Both get() and the static
 * provide() return KeyModule.provide() after a not-null check. create() hands out one shared
 * instance, since the factory holds no state.
 */
package kr.co.branetor.kplayer.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnairFavoriteChannelDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnairFavoriteChannelDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OnairFavoriteChannelDialogFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This holder builds INSTANCE lazily, the first time create() touches the class.
   */
  private static final class InstanceHolder {
    private static final OnairFavoriteChannelDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnairFavoriteChannelDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
