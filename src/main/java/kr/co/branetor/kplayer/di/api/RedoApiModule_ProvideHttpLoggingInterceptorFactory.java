/*
 * Provides RedoApiModule's HttpLoggingInterceptor to Dagger. get() delegates to the static method,
 * which calls the module's INSTANCE and rejects null.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RedoApiModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor();
  }

  public static RedoApiModule_ProvideHttpLoggingInterceptorFactory create() {
    // All callers receive the same stateless factory from the lazily loaded holder.
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    // No memoisation: the module runs per request, and a null result throws instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(RedoApiModule.INSTANCE.provideHttpLoggingInterceptor());
  }

  private static final class InstanceHolder {
    private static final RedoApiModule_ProvideHttpLoggingInterceptorFactory INSTANCE = new RedoApiModule_ProvideHttpLoggingInterceptorFactory();
  }
}
