/*
 * Supplies the base URL string from SmrApiModule.INSTANCE as a javax.inject Provider. Both get()
 * and the static provideBaseUrl() use this path, and a null from the module fails fast with a
 * NullPointerException.
 */
package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmrApiModule_ProvideBaseUrlFactory implements Provider<String> {
  @Override
  public String get() {
    return provideBaseUrl();
  }

  public static SmrApiModule_ProvideBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBaseUrl() {
    String baseUrl = SmrApiModule.INSTANCE.provideBaseUrl();
    // Checks the provided value
    Preconditions.checkNotNullFromProvides(baseUrl);
    return baseUrl;
  }

  /**
   * This holder class is initialised on first access, so the JVM creates INSTANCE once and
   * thread-safely, and create() always returns that one stateless object.
   */
  public static final class InstanceHolder {
    private static final SmrApiModule_ProvideBaseUrlFactory INSTANCE = new SmrApiModule_ProvideBaseUrlFactory();

    private InstanceHolder() {}
  }
}
