/*
 * Supplies an OkHttpClient from SmrApiModule.INSTANCE through a javax.inject Provider. get() and
 * the static provideOkHttpClient() follow one path, and that path rejects a null module result
 * with a NullPointerException.
 */
package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class SmrApiModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // Nothing is cached here, so each get() returns whatever the module call yields on that call.
    return provideOkHttpClient();
  }

  public static SmrApiModule_ProvideOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    OkHttpClient okHttpClient = SmrApiModule.INSTANCE.provideOkHttpClient();
    // Checks the provided value
    Preconditions.checkNotNullFromProvides(okHttpClient);
    return okHttpClient;
  }

  public static final class InstanceHolder {
    private static final SmrApiModule_ProvideOkHttpClientFactory INSTANCE = new SmrApiModule_ProvideOkHttpClientFactory();

    private InstanceHolder() {}
  }
}
