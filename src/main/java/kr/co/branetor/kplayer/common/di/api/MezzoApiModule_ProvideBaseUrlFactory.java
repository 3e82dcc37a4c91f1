/*
 * Supplies the Mezzo base URL without any state of its own. On every get() it reads the URL from
 * MezzoApiModule.INSTANCE.provideBaseUrl and checks that it is not null.
 */
package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MezzoApiModule_ProvideBaseUrlFactory implements Provider<String> {
  @Override
  public String get() {
    return provideBaseUrl();
  }

  public static MezzoApiModule_ProvideBaseUrlFactory create() {
    // The factory holds no fields, so all callers share one instance.
    return InstanceHolder.getInstance();
  }

  public static String provideBaseUrl() {
    String baseUrl = MezzoApiModule.INSTANCE.provideBaseUrl();
    Preconditions.checkNotNull(baseUrl);
    return baseUrl;
  }

  /**
   * The JVM initialises this holder on the first getInstance call, so the shared factory is
   * created lazily, only once, and without extra locking.
   */
  public static final class InstanceHolder {
    private static final MezzoApiModule_ProvideBaseUrlFactory INSTANCE = new MezzoApiModule_ProvideBaseUrlFactory();

    private InstanceHolder() {
    }

    public static MezzoApiModule_ProvideBaseUrlFactory getInstance() {
      return INSTANCE;
    }
  }
}
