/*
 * Supplies the base URL string from PersonalApiModule.INSTANCE, and a null value fails with
 * NullPointerException.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalApiModule_ProvideBaseUrlFactory implements Provider<String> {
  @Override
  public String get() {
    return provideBaseUrl();
  }

  /**
   * Shares one stateless instance, which is built lazily on the first load of InstanceHolder.
   */
  public static PersonalApiModule_ProvideBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBaseUrl() {
    String baseUrl = PersonalApiModule.INSTANCE.provideBaseUrl();
    Preconditions.checkNotNullFromProvides(baseUrl);
    return baseUrl;
  }

  public static final class InstanceHolder {
    private static final PersonalApiModule_ProvideBaseUrlFactory INSTANCE = new PersonalApiModule_ProvideBaseUrlFactory();

    private InstanceHolder() {}
  }
}
