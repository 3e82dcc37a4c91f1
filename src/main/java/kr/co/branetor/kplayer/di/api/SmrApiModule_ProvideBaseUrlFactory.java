package kr.co.branetor.kplayer.di.api;

import com.google.android.gms.internal.cast.w0_2;

import gg.a_2;

/**
 * Has no state, so every create() returns the one shared instance from InstanceHolder.
 */
public final class SmrApiModule_ProvideBaseUrlFactory implements a_2<String> {
  @Override
  public String get() {
    return provideBaseUrl();
  }

  public static SmrApiModule_ProvideBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBaseUrl() {
    String baseUrl = SmrApiModule.INSTANCE.provideBaseUrl();
    w0_2.i(baseUrl);
    return baseUrl;
  }

  /**
   * Loaded only on the first create(), so the instance is made lazily and once.
   */
  public static final class InstanceHolder {
    private static final SmrApiModule_ProvideBaseUrlFactory INSTANCE = new SmrApiModule_ProvideBaseUrlFactory();

    private InstanceHolder() {}
  }
}
