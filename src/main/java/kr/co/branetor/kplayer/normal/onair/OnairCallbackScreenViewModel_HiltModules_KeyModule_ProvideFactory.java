/*
 * Supplies the string key from KeyModule through a Provider, and one shared factory instance
 * serves all callers.
 */
package kr.co.branetor.kplayer.normal.onair;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnairCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Never allocates; it returns the single instance held by InstanceHolder.
   */
  public static OnairCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // The key is passed to Preconditions.checkNotNullFromProvides before it is returned. The value returned is the KeyModule string,
    // unchanged.
    String key = OnairCallbackScreenViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The instance is built when this holder class is first loaded, so it is created lazily on first
   * use and then shared by everyone.
   */
  public static final class InstanceHolder {
    private static final OnairCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnairCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static OnairCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
