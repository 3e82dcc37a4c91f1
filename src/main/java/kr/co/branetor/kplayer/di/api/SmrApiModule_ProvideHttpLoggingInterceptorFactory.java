/*
 * Supplies SmrApiModule's HttpLoggingInterceptor through Dagger's Factory. The static method makes
 * the module call and applies the null check that get() relies on.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class SmrApiModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor();
  }

  public static SmrApiModule_ProvideHttpLoggingInterceptorFactory create() {
    // Initialising the holder class is what first creates the instance, and the JVM does it only
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    // The module method is invoked fresh on each call. A null return stops here with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(SmrApiModule.INSTANCE.provideHttpLoggingInterceptor());
  }

  private static final class InstanceHolder {
    private static final SmrApiModule_ProvideHttpLoggingInterceptorFactory INSTANCE = new SmrApiModule_ProvideHttpLoggingInterceptorFactory();
  }
}
