package kr.co.branetor.kplayer.common;

import com.google.android.gms.internal.ads.s8;

import provider.Provider;

/**
 * Stateless and shared through InstanceHolder; get() returns the same key string as
 * KeyModule.provide.
 */
public final class MainActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static MainActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = MainActivityViewModel_HiltModules.KeyModule.provide();
    s8.i(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final MainActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainActivityViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
