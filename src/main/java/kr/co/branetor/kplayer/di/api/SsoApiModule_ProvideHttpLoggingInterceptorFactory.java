/*
 * Routes SsoApiModule.INSTANCE's interceptor into Dagger's graph. get() calls the static provider
 * method, which rejects a null value from the module.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class SsoApiModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor();
  }

  public static SsoApiModule_ProvideHttpLoggingInterceptorFactory create() {
    // The single field-less instance is shared because the factory has nothing to differ by.
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    // Called on every get() without caching. checkNotNullFromProvides turns a null into an
    // immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(SsoApiModule.INSTANCE.provideHttpLoggingInterceptor());
  }

  private static final class InstanceHolder {
    private static final SsoApiModule_ProvideHttpLoggingInterceptorFactory INSTANCE = new SsoApiModule_ProvideHttpLoggingInterceptorFactory();
  }
}
