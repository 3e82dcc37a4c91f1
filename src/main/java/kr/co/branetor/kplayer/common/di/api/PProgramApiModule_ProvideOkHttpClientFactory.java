/*
 * Supplies the PProgram OkHttpClient. Each get() asks PProgramApiModule.INSTANCE for a client and
 * throws if that client is null.
 */
package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class PProgramApiModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // Each call gets a new client, because the module builds one per call with its own connection
    // pool and dispatcher.
    return provideOkHttpClient();
  }

  /**
   * Every caller receives the same stateless instance.
   */
  public static PProgramApiModule_ProvideOkHttpClientFactory create() {
    return InstanceHolder.getInstance();
  }

  public static OkHttpClient provideOkHttpClient() {
    OkHttpClient client = PProgramApiModule.INSTANCE.provideOkHttpClient();
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  /**
   * The JVM initialises this holder once, on first access, to create the shared factory.
   */
  public static final class InstanceHolder {
    private static final PProgramApiModule_ProvideOkHttpClientFactory INSTANCE = new PProgramApiModule_ProvideOkHttpClientFactory();

    private InstanceHolder() {
    }

    public static PProgramApiModule_ProvideOkHttpClientFactory getInstance() {
      return INSTANCE;
    }
  }
}
