package kr.co.branetor.kplayer.di.api;

import com.google.android.gms.internal.cast.w0_2;

import gg.a_2;

import ii.OkHttpClient;

/**
 * The factory holds no state, so create() always returns the one instance, built when
 * InstanceHolder is first used.
 */
public final class MediaFactorySimpleModeApiModule_ProvideOkHttpClientFactory implements a_2<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static MediaFactorySimpleModeApiModule_ProvideOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Nothing here caches the client; each call to get() or this method yields a separate new
   * instance.
   */
  public static OkHttpClient provideOkHttpClient() {
    OkHttpClient client = MediaFactorySimpleModeApiModule.INSTANCE.provideOkHttpClient();
    w0_2.i(client);
    return client;
  }

  public static final class InstanceHolder {
    private static final MediaFactorySimpleModeApiModule_ProvideOkHttpClientFactory INSTANCE = new MediaFactorySimpleModeApiModule_ProvideOkHttpClientFactory();

    private InstanceHolder() {
    }
  }
}
