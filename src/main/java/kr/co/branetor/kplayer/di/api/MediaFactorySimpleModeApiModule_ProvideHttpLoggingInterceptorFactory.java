/*
 * Wraps MediaFactorySimpleModeApiModule's interceptor method in a Dagger Factory. get() defers to
 * the static provideHttpLoggingInterceptor, which calls the module's shared INSTANCE and refuses a
 * null result.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class MediaFactorySimpleModeApiModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor();
  }

  public static MediaFactorySimpleModeApiModule_ProvideHttpLoggingInterceptorFactory create() {
    // create() does no allocation; it reads the lazily initialised holder field.
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    // Each call reaches the module anew. Whether callers share one interceptor depends only on
    // what the module returns.
    return Preconditions.checkNotNullFromProvides(MediaFactorySimpleModeApiModule.INSTANCE.provideHttpLoggingInterceptor());
  }

  private static final class InstanceHolder {
    private static final MediaFactorySimpleModeApiModule_ProvideHttpLoggingInterceptorFactory INSTANCE = new MediaFactorySimpleModeApiModule_ProvideHttpLoggingInterceptorFactory();
  }
}
