/*
 * Supplies the stats base URL from StatApiModule.INSTANCE through a javax.inject Provider. The
 * static provideBaseUrl() and get() share one path, which fails with a NullPointerException if the
 * module returns null.
 */
package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatApiModule_ProvideBaseUrlFactory implements Provider<String> {
  @Override
  public String get() {
    return provideBaseUrl();
  }

  public static StatApiModule_ProvideBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBaseUrl() {
    String baseUrl = StatApiModule.INSTANCE.provideBaseUrl();
    // Checks the provided value
    Preconditions.checkNotNullFromProvides(baseUrl);
    return baseUrl;
  }

  /**
   * Loading this nested class on first use creates the single stateless factory that create()
   * returns.
   */
  public static final class InstanceHolder {
    private static final StatApiModule_ProvideBaseUrlFactory INSTANCE = new StatApiModule_ProvideBaseUrlFactory();

    private InstanceHolder() {}
  }
}
