/*
 * Provides the Pwww API's OkHttpClient from a Context supplied by the graph. get fetches that
 * Context and delegates to the static provideOkHttpClient, which calls the module and rejects a
 * null result.
 */
package kr.co.branetor.kplayer.di.api;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PwwwApiModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  private final Provider<Context> contextProvider;

  public PwwwApiModule_ProvideOkHttpClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call builds a new client whose cookie interceptor is bound to the Context fetched here.
    return provideOkHttpClient(contextProvider.get());
  }

  public static PwwwApiModule_ProvideOkHttpClientFactory create(
      Provider<Context> contextProvider) {
    return new PwwwApiModule_ProvideOkHttpClientFactory(contextProvider);
  }

  public static OkHttpClient provideOkHttpClient(Context context) {
    return Preconditions.checkNotNullFromProvides(PwwwApiModule.INSTANCE.provideOkHttpClient(context));
  }
}
