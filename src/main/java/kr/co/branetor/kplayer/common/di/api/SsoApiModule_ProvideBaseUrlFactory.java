/*
 * Supplies the SSO base URL from SsoApiModule.INSTANCE as a javax.inject Provider. A null from the
 * module fails fast with a NullPointerException instead of reaching Retrofit.
 */
package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SsoApiModule_ProvideBaseUrlFactory implements Provider<String> {
  @Override
  public String get() {
    return provideBaseUrl();
  }

  public static SsoApiModule_ProvideBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBaseUrl() {
    String baseUrl = SsoApiModule.INSTANCE.provideBaseUrl();
    // Checks the provided value
    Preconditions.checkNotNullFromProvides(baseUrl);
    return baseUrl;
  }

  /**
   * This holder is initialised lazily on first access, which makes INSTANCE a thread-safe
   * singleton without any locking.
   */
  public static final class InstanceHolder {
    private static final SsoApiModule_ProvideBaseUrlFactory INSTANCE = new SsoApiModule_ProvideBaseUrlFactory();

    private InstanceHolder() {}
  }
}
