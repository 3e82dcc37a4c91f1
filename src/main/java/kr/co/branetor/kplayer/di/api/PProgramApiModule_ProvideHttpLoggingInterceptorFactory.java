/*
 * Hands out the HttpLoggingInterceptor built by PProgramApiModule.INSTANCE through Dagger's
 * Factory interface. Every path runs through one null-checked call to the module.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class PProgramApiModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor();
  }

  public static PProgramApiModule_ProvideHttpLoggingInterceptorFactory create() {
    // Loading InstanceHolder here creates the only instance this class makes. Class initialisation
    // makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    // checkNotNullFromProvides throws on a null provider result, so a null interceptor never gets
    // past this line.
    return Preconditions.checkNotNullFromProvides(PProgramApiModule.INSTANCE.provideHttpLoggingInterceptor());
  }

  private static final class InstanceHolder {
    private static final PProgramApiModule_ProvideHttpLoggingInterceptorFactory INSTANCE = new PProgramApiModule_ProvideHttpLoggingInterceptorFactory();
  }
}
