package kr.co.branetor.kplayer.di.api;

import com.google.android.gms.internal.cast.w0_2;

import gg.a_2;

/**
 * Holds no state, so one shared instance serves every caller and create() never allocates.
 */
public final class WwwApiModule_ProvideBaseUrlFactory implements a_2 {
  @Override
  public String get() {
    return provideBaseUrl();
  }

  public static WwwApiModule_ProvideBaseUrlFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideBaseUrl() {
    String baseUrl = WwwApiModule.INSTANCE.provideBaseUrl();
    w0_2.i(baseUrl);
    return baseUrl;
  }

  /**
   * Holder idiom: the class initializer builds the instance on the first getInstance() call, and
   * the JVM runs that only once.
   */
  public static final class InstanceHolder {
    private static final WwwApiModule_ProvideBaseUrlFactory INSTANCE = new WwwApiModule_ProvideBaseUrlFactory();

    private InstanceHolder() {
    }

    public static WwwApiModule_ProvideBaseUrlFactory getInstance() {
      return INSTANCE;
    }
  }
}
