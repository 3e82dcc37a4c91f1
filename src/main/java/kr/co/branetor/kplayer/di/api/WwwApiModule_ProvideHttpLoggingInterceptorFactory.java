/*
 * Provides WwwApiModule's HttpLoggingInterceptor to Dagger. get() delegates to a static method
 * that asks the module's INSTANCE and throws if it returns null.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class WwwApiModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor();
  }

  public static WwwApiModule_ProvideHttpLoggingInterceptorFactory create() {
    // Returns one shared instance, which is enough since the factory keeps no per-call state.
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    // Each call reaches the module with nothing cached here. A null result fails with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(WwwApiModule.INSTANCE.provideHttpLoggingInterceptor());
  }

  private static final class InstanceHolder {
    private static final WwwApiModule_ProvideHttpLoggingInterceptorFactory INSTANCE = new WwwApiModule_ProvideHttpLoggingInterceptorFactory();
  }
}
