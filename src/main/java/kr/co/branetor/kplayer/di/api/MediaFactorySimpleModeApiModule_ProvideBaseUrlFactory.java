package kr.co.branetor.kplayer.di.api;

import com.google.android.gms.internal.cast.w0_2;

import gg.a_2;

/**
 * Holds no state, so every create() hands back the one shared instance from InstanceHolder.
 */
public final class MediaFactorySimpleModeApiModule_ProvideBaseUrlFactory implements a_2<String> {
  @Override
  public String get() {
    return provideBaseUrl();
  }

  public static MediaFactorySimpleModeApiModule_ProvideBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBaseUrl() {
    String baseUrl = MediaFactorySimpleModeApiModule.INSTANCE.provideBaseUrl();
    w0_2.i(baseUrl);
    return baseUrl;
  }

  /**
   * Loaded only on the first create(), so the instance is built lazily and exactly once.
   */
  public static final class InstanceHolder {
    private static final MediaFactorySimpleModeApiModule_ProvideBaseUrlFactory INSTANCE = new MediaFactorySimpleModeApiModule_ProvideBaseUrlFactory();

    private InstanceHolder() {}
  }
}
