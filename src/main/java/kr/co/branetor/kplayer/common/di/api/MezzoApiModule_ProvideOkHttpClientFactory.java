/*
 * Supplies the Mezzo OkHttpClient from MezzoApiModule.INSTANCE.provideOkHttpClient and throws
 * through Preconditions.checkNotNull if it is null. The factory itself keeps no state.
 */
package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class MezzoApiModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // The module uses a new builder on each call, so every get() returns a separate client with
    // its own connection pool and dispatcher.
    return provideOkHttpClient();
  }

  public static MezzoApiModule_ProvideOkHttpClientFactory create() {
    return InstanceHolder.getInstance();
  }

  public static OkHttpClient provideOkHttpClient() {
    OkHttpClient client = MezzoApiModule.INSTANCE.provideOkHttpClient();
    Preconditions.checkNotNull(client);
    return client;
  }

  /**
   * The JVM initialises this holder on first use, which creates the single shared factory lazily.
   */
  public static final class InstanceHolder {
    private static final MezzoApiModule_ProvideOkHttpClientFactory INSTANCE = new MezzoApiModule_ProvideOkHttpClientFactory();

    private InstanceHolder() {
    }

    public static MezzoApiModule_ProvideOkHttpClientFactory getInstance() {
      return INSTANCE;
    }
  }
}
