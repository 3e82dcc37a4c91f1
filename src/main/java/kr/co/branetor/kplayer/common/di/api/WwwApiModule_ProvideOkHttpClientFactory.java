package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Each get() returns a new client, since the module builds one on every call.
 * Stateless factory. get() and the static provider both read WwwApiModule.INSTANCE rather than a
 * module passed in, so no constructor arguments exist.
 */
public final class WwwApiModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  /**
   * The factory itself is a single, lazily created instance.
   */
  public static WwwApiModule_ProvideOkHttpClientFactory create() {
    return InstanceHolder.getInstance();
  }

  public static OkHttpClient provideOkHttpClient() {
    OkHttpClient okHttpClient = WwwApiModule.INSTANCE.provideOkHttpClient();
    // Checks the provided value
    Preconditions.checkNotNullFromProvides(okHttpClient);
    return okHttpClient;
  }

  /**
   * The JVM initializes this holder once, on the first getInstance call, so create() always
   * returns the same factory.
   */
  public static final class InstanceHolder {
    private static final WwwApiModule_ProvideOkHttpClientFactory INSTANCE = new WwwApiModule_ProvideOkHttpClientFactory();

    private InstanceHolder() {}

    public static WwwApiModule_ProvideOkHttpClientFactory getInstance() {
      return INSTANCE;
    }
  }
}
