/*
 * Serves the SearchFragmentViewModel key string through a Provider, using a single factory
 * instance that is created on first demand.
 */
package kr.co.branetor.kplayer.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = SearchFragmentViewModel_HiltModules.KeyModule.provide();
    // Turns a null key from the module into an immediate error rather than a null injected value.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * The nested holder delays building INSTANCE until getInstance is first called, and class
     * initialization keeps it to one instance.
     */
    private static final SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
