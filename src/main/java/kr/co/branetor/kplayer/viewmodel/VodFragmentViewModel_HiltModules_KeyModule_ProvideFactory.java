/*
 * Exposes the VodFragmentViewModel key string through Provider, reusing one stateless factory
 * instance for every caller.
 */
package kr.co.branetor.kplayer.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VodFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static VodFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Never allocates; it returns the instance held by InstanceHolder.
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = VodFragmentViewModel_HiltModules.KeyModule.provide();
    // The key is handed to Preconditions.checkNotNullFromProvides first, and the same string is then returned.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Initialized once, on first use of InstanceHolder, so all create() calls share this object.
     */
    private static final VodFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VodFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static VodFragmentViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
