/*
 * Provides the Redo API's OkHttpClient with no inputs. get and the static provideOkHttpClient call
 * the module and reject null, and create returns one shared factory.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RedoApiModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // Nothing is cached, so every call builds a fresh client.
    return provideOkHttpClient();
  }

  public static RedoApiModule_ProvideOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(RedoApiModule.INSTANCE.provideOkHttpClient());
  }

  /**
   * Holds the shared factory, which is created only on the first call to create.
   */
  public static final class InstanceHolder {
    private static final RedoApiModule_ProvideOkHttpClientFactory INSTANCE = new RedoApiModule_ProvideOkHttpClientFactory();

    private InstanceHolder() {
    }
  }
}
