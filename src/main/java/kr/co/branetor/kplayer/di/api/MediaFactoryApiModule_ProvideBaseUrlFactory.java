/*
 * Supplies the base URL string from MediaFactoryApiModule.INSTANCE, rejecting a null value with
 * NullPointerException.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaFactoryApiModule_ProvideBaseUrlFactory implements Provider<String> {
  @Override
  public String get() {
    return provideBaseUrl();
  }

  /**
   * Has no state or dependencies, so one instance is shared, created lazily when InstanceHolder
   * loads.
   */
  public static MediaFactoryApiModule_ProvideBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBaseUrl() {
    String baseUrl = MediaFactoryApiModule.INSTANCE.provideBaseUrl();
    Preconditions.checkNotNullFromProvides(baseUrl);
    return baseUrl;
  }

  public static final class InstanceHolder {
    private static final MediaFactoryApiModule_ProvideBaseUrlFactory INSTANCE = new MediaFactoryApiModule_ProvideBaseUrlFactory();

    private InstanceHolder() {}
  }
}
