/*
 * Gives Dagger the HttpLoggingInterceptor from ChatApiModule's shared INSTANCE. get() forwards to
 * the static method, which checks the result for null before returning it.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ChatApiModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor();
  }

  public static ChatApiModule_ProvideHttpLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    // Nothing is cached here, so the module method runs on every call. A null from it throws a
    // NullPointerException rather than reaching the injection point.
    return Preconditions.checkNotNullFromProvides(ChatApiModule.INSTANCE.provideHttpLoggingInterceptor());
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the JVM builds this field-less factory once, lazily and thread-safely, when
     * create() first reads InstanceHolder.
     */
    private static final ChatApiModule_ProvideHttpLoggingInterceptorFactory INSTANCE = new ChatApiModule_ProvideHttpLoggingInterceptorFactory();
  }
}
