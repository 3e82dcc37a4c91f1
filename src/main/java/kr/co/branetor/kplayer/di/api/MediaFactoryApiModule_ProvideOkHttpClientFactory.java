/*
 * Dagger provider for the media-factory OkHttpClient. get and the static provideOkHttpClient both
 * call MediaFactoryApiModule.INSTANCE and reject null. The factory is stateless, so create always
 * returns the single instance held in InstanceHolder.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MediaFactoryApiModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // No caching happens here, so every call yields a freshly built client.
    return provideOkHttpClient();
  }

  public static MediaFactoryApiModule_ProvideOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    OkHttpClient client = MediaFactoryApiModule.INSTANCE.provideOkHttpClient();
    // Throws NullPointerException if the module ever returns null.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  public static final class InstanceHolder {
    private static final MediaFactoryApiModule_ProvideOkHttpClientFactory INSTANCE = new MediaFactoryApiModule_ProvideOkHttpClientFactory();

    private InstanceHolder() {
    }
  }
}
