/*
 * Dagger Factory around StatApiModule's HttpLoggingInterceptor. Both get() and the static method
 * reach the module's shared INSTANCE through one null-checked call.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class StatApiModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor();
  }

  public static StatApiModule_ProvideHttpLoggingInterceptorFactory create() {
    // Lazy and thread-safe: InstanceHolder is initialised, and the instance built, only when
    // create() first reads it.
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    // The module runs again for each request, and a null result never gets past the precondition
    // check.
    return Preconditions.checkNotNullFromProvides(StatApiModule.INSTANCE.provideHttpLoggingInterceptor());
  }

  private static final class InstanceHolder {
    private static final StatApiModule_ProvideHttpLoggingInterceptorFactory INSTANCE = new StatApiModule_ProvideHttpLoggingInterceptorFactory();
  }
}
