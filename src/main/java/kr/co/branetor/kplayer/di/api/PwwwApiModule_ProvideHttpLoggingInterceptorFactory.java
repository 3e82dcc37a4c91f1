/*
 * Dagger Factory for the HttpLoggingInterceptor that PwwwApiModule.INSTANCE supplies. get()
 * forwards to a static method that null-checks the module's return value.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class PwwwApiModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor();
  }

  public static PwwwApiModule_ProvideHttpLoggingInterceptorFactory create() {
    // Returns the holder's single instance, which the JVM creates lazily on first access.
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    // Runs on every get(), so any reuse of the interceptor comes from the module, not from this
    // class.
    return Preconditions.checkNotNullFromProvides(PwwwApiModule.INSTANCE.provideHttpLoggingInterceptor());
  }

  private static final class InstanceHolder {
    private static final PwwwApiModule_ProvideHttpLoggingInterceptorFactory INSTANCE = new PwwwApiModule_ProvideHttpLoggingInterceptorFactory();
  }
}
