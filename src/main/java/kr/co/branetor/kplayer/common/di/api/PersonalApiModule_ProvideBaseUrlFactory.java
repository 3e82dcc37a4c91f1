/*
 * Supplies the personal API base URL from PersonalApiModule.INSTANCE.provideBaseUrl on every
 * get(). The factory keeps no state, and a null value throws.
 */
package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalApiModule_ProvideBaseUrlFactory implements Provider<String> {
  @Override
  public String get() {
    return provideBaseUrl();
  }

  /**
   * Returns the single shared factory instead of allocating a new one.
   */
  public static PersonalApiModule_ProvideBaseUrlFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideBaseUrl() {
    String baseUrl = PersonalApiModule.INSTANCE.provideBaseUrl();
    Preconditions.checkNotNullFromProvides(baseUrl);
    return baseUrl;
  }

  /**
   * The JVM initialises this holder on first access, so the shared instance is created once and
   * lazily.
   */
  public static final class InstanceHolder {
    private static final PersonalApiModule_ProvideBaseUrlFactory INSTANCE = new PersonalApiModule_ProvideBaseUrlFactory();

    private InstanceHolder() {
    }

    public static PersonalApiModule_ProvideBaseUrlFactory getInstance() {
      return INSTANCE;
    }
  }
}
