/*
 * Supplies the Www base URL from WwwApiModule.INSTANCE as a Provider. get() and the static method
 * share one path that fails with a NullPointerException on null.
 */
package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WwwApiModule_ProvideBaseUrlFactory implements Provider<String> {
  @Override
  public String get() {
    return provideBaseUrl();
  }

  public static WwwApiModule_ProvideBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBaseUrl() {
    String baseUrl = WwwApiModule.INSTANCE.provideBaseUrl();
    // Checks the provided value
    Preconditions.checkNotNullFromProvides(baseUrl);
    return baseUrl;
  }

  /**
   * The JVM initialises this holder once on first access, which gives create() one thread-safe
   * shared instance.
   */
  public static final class InstanceHolder {
    private static final WwwApiModule_ProvideBaseUrlFactory INSTANCE = new WwwApiModule_ProvideBaseUrlFactory();

    private InstanceHolder() {}
  }
}
