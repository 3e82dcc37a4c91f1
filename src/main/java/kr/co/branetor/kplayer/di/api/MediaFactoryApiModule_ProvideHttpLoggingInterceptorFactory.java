/*
 * Exposes MediaFactoryApiModule's HttpLoggingInterceptor as a Dagger Factory. get() and the static
 * method both end in one module call, guarded by Preconditions.checkNotNullFromProvides.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class MediaFactoryApiModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor();
  }

  public static MediaFactoryApiModule_ProvideHttpLoggingInterceptorFactory create() {
    // Every create() call returns the same instance, which works because the factory holds no
    // state.
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    // The module's method is called again on each request. A null return fails at once with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(MediaFactoryApiModule.INSTANCE.provideHttpLoggingInterceptor());
  }

  private static final class InstanceHolder {
    private static final MediaFactoryApiModule_ProvideHttpLoggingInterceptorFactory INSTANCE = new MediaFactoryApiModule_ProvideHttpLoggingInterceptorFactory();
  }
}
