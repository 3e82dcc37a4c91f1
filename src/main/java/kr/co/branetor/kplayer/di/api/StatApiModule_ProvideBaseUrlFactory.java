/*
 * Supplies the Stat API base URL string from StatApiModule.INSTANCE and rejects a null value; with
 * no inputs to hold, one shared factory from InstanceHolder serves every caller.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatApiModule_ProvideBaseUrlFactory implements Provider {
  @Override
  public String get() {
    return provideBaseUrl();
  }

  public static StatApiModule_ProvideBaseUrlFactory create() {
    // Returns the single holder instance instead of building a new factory on each create().
    return InstanceHolder.getInstance();
  }

  public static String provideBaseUrl() {
    String baseUrl = StatApiModule.INSTANCE.provideBaseUrl();
    Preconditions.checkNotNullFromProvides(baseUrl);
    return baseUrl;
  }

  public static final class InstanceHolder {
    private static final StatApiModule_ProvideBaseUrlFactory INSTANCE = new StatApiModule_ProvideBaseUrlFactory();

    private InstanceHolder() {
    }

    public static StatApiModule_ProvideBaseUrlFactory getInstance() {
      return INSTANCE;
    }
  }
}
