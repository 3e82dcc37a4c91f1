package kr.co.branetor.kplayer.di.api;

import com.google.android.gms.internal.cast.w0_2;

import gg.a_2;

import ii.OkHttpClient;

/**
 * The factory holds no state, so create() always returns the one instance, built when
 * InstanceHolder is first used.
 */
public final class PProgramApiModule_ProvideOkHttpClientFactory implements a_2<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static PProgramApiModule_ProvideOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Nothing here caches the client; each call to get() or this method yields a new one.
   */
  public static OkHttpClient provideOkHttpClient() {
    OkHttpClient client = PProgramApiModule.INSTANCE.provideOkHttpClient();
    w0_2.i(client);
    return client;
  }

  public static final class InstanceHolder {
    private static final PProgramApiModule_ProvideOkHttpClientFactory INSTANCE = new PProgramApiModule_ProvideOkHttpClientFactory();

    private InstanceHolder() {
    }
  }
}
