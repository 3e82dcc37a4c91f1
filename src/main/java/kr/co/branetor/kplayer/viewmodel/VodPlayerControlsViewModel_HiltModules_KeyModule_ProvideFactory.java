/*
 * Serves VodPlayerControlsViewModel's string key as a Provider<String>. get simply calls the
 * static provide method, which reads the key from the matching KeyModule. create always returns
 * the one instance held in InstanceHolder.
 */
package kr.co.branetor.kplayer.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VodPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VodPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = VodPlayerControlsViewModel_HiltModules.KeyModule.provide();
    // The key is passed to Preconditions.checkNotNullFromProvides before it is returned; that call's result is unused.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The nested holder delays building the shared instance until the first create call, relying on
   * Java's one-time class initialization.
   */
  public static final class InstanceHolder {
    private static final VodPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VodPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static VodPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
