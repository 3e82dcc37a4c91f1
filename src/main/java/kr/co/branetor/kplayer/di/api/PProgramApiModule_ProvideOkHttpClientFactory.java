/*
 * Dagger provider for the PProgram OkHttpClient. Both get and the static provideOkHttpClient call
 * PProgramApiModule.INSTANCE and reject null. The factory keeps no state, so create returns the
 * shared instance from InstanceHolder.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PProgramApiModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // Results are not kept, so each call returns a newly built client.
    return provideOkHttpClient();
  }

  public static PProgramApiModule_ProvideOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    OkHttpClient client = PProgramApiModule.INSTANCE.provideOkHttpClient();
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  public static final class InstanceHolder {
    private static final PProgramApiModule_ProvideOkHttpClientFactory INSTANCE = new PProgramApiModule_ProvideOkHttpClientFactory();

    private InstanceHolder() {
    }
  }
}
