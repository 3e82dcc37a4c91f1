/*
 * Connects PersonalApiModule's interceptor method to Dagger. get() simply calls the static
 * provider method, which asks the module's INSTANCE and verifies the value is not null.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class PersonalApiModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor();
  }

  public static PersonalApiModule_ProvideHttpLoggingInterceptorFactory create() {
    // This factory has no fields, so one shared instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    // The module is consulted on each call with no caching. A null result raises a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PersonalApiModule.INSTANCE.provideHttpLoggingInterceptor());
  }

  private static final class InstanceHolder {
    private static final PersonalApiModule_ProvideHttpLoggingInterceptorFactory INSTANCE = new PersonalApiModule_ProvideHttpLoggingInterceptorFactory();
  }
}
