/*
 * Supplies the base URL string from PwwwApiModule.INSTANCE, throwing NullPointerException if it is
 * null.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PwwwApiModule_ProvideBaseUrlFactory implements Provider<String> {
  @Override
  public String get() {
    return provideBaseUrl();
  }

  /**
   * Needs no dependencies, so all callers share one instance that is created lazily through
   * InstanceHolder.
   */
  public static PwwwApiModule_ProvideBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBaseUrl() {
    String baseUrl = PwwwApiModule.INSTANCE.provideBaseUrl();
    Preconditions.checkNotNullFromProvides(baseUrl);
    return baseUrl;
  }

  public static final class InstanceHolder {
    private static final PwwwApiModule_ProvideBaseUrlFactory INSTANCE = new PwwwApiModule_ProvideBaseUrlFactory();

    private InstanceHolder() {}
  }
}
