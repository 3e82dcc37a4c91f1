/*
 * Provides the personal API's OkHttpClient with no inputs. get and the static provideOkHttpClient
 * both call the module and reject a null result, while create hands back one shared factory.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PersonalApiModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // Nothing is cached here, so each call builds a new client.
    return provideOkHttpClient();
  }

  public static PersonalApiModule_ProvideOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(PersonalApiModule.INSTANCE.provideOkHttpClient());
  }

  /**
   * Holds the shared factory, which is created only when create is first called.
   */
  public static final class InstanceHolder {
    private static final PersonalApiModule_ProvideOkHttpClientFactory INSTANCE = new PersonalApiModule_ProvideOkHttpClientFactory();

    private InstanceHolder() {
    }
  }
}
