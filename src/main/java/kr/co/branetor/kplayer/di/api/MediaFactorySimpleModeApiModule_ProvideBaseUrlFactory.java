/*
 * Supplies the simple-mode base URL string from MediaFactorySimpleModeApiModule.INSTANCE, throwing
 * NullPointerException if it is null.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaFactorySimpleModeApiModule_ProvideBaseUrlFactory implements Provider<String> {
  @Override
  public String get() {
    return provideBaseUrl();
  }

  /**
   * Returns the single shared instance, which the JVM creates lazily the first time InstanceHolder
   * is initialized.
   */
  public static MediaFactorySimpleModeApiModule_ProvideBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBaseUrl() {
    String baseUrl = MediaFactorySimpleModeApiModule.INSTANCE.provideBaseUrl();
    Preconditions.checkNotNullFromProvides(baseUrl);
    return baseUrl;
  }

  public static final class InstanceHolder {
    private static final MediaFactorySimpleModeApiModule_ProvideBaseUrlFactory INSTANCE = new MediaFactorySimpleModeApiModule_ProvideBaseUrlFactory();

    private InstanceHolder() {}
  }
}
