/*
 * Supplies the Www API base URL string from WwwApiModule.INSTANCE and rejects a null value; with
 * no inputs to hold, one shared factory from InstanceHolder serves every caller.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WwwApiModule_ProvideBaseUrlFactory implements Provider {
  @Override
  public String get() {
    return provideBaseUrl();
  }

  public static WwwApiModule_ProvideBaseUrlFactory create() {
    // Returns the single holder instance instead of building a new factory on each create().
    return InstanceHolder.getInstance();
  }

  public static String provideBaseUrl() {
    String baseUrl = WwwApiModule.INSTANCE.provideBaseUrl();
    Preconditions.checkNotNullFromProvides(baseUrl);
    return baseUrl;
  }

  public static final class InstanceHolder {
    private static final WwwApiModule_ProvideBaseUrlFactory INSTANCE = new WwwApiModule_ProvideBaseUrlFactory();

    private InstanceHolder() {
    }

    public static WwwApiModule_ProvideBaseUrlFactory getInstance() {
      return INSTANCE;
    }
  }
}
