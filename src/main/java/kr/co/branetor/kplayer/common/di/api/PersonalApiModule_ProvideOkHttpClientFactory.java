/*
 * Supplies the personal API OkHttpClient. Each get() asks PersonalApiModule.INSTANCE for a client
 * and throws if that client is null.
 */
package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class PersonalApiModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // A new client is built on each call. In debug builds it also gets a new logging interceptor.
    return provideOkHttpClient();
  }

  /**
   * Every caller shares this stateless instance.
   */
  public static PersonalApiModule_ProvideOkHttpClientFactory create() {
    return InstanceHolder.getInstance();
  }

  public static OkHttpClient provideOkHttpClient() {
    OkHttpClient client = PersonalApiModule.INSTANCE.provideOkHttpClient();
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  /**
   * The JVM initialises this holder once, on first use, to create the shared factory.
   */
  public static final class InstanceHolder {
    private static final PersonalApiModule_ProvideOkHttpClientFactory INSTANCE = new PersonalApiModule_ProvideOkHttpClientFactory();

    private InstanceHolder() {
    }

    public static PersonalApiModule_ProvideOkHttpClientFactory getInstance() {
      return INSTANCE;
    }
  }
}
