/*
 * Supplies the view model's string key by delegating to
 * HomeFragmentKidsModeViewModel_HiltModules.KeyModule.provide and then checking that the result is
 * not null. InstanceHolder keeps a single shared instance, created when that holder class first
 * loads, and create always returns it.
 */
package kr.co.branetor.kplayer.kids.home;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentKidsModeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeFragmentKidsModeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = HomeFragmentKidsModeViewModel_HiltModules.KeyModule.provide();
    // A null key would throw here instead of being passed on to lookups.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final HomeFragmentKidsModeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeFragmentKidsModeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static HomeFragmentKidsModeViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
