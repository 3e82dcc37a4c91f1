package kr.co.branetor.data.repositoryimpl.mfapi;

import kr.co.branetor.data.source.remote.MfApiService;

import me.a_2;

/**
 * Each get() builds a fresh MfApiRepositoryImpl. The service comes from serviceProvider.get() on
 * every call.
 */
public final class MfApiRepositoryImpl_Factory implements a_2<MfApiRepositoryImpl> {
  private final a_2<MfApiService> serviceProvider;

  public MfApiRepositoryImpl_Factory(a_2<MfApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MfApiRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static MfApiRepositoryImpl_Factory create(a_2<MfApiService> serviceProvider) {
    return new MfApiRepositoryImpl_Factory(serviceProvider);
  }

  public static MfApiRepositoryImpl newInstance(MfApiService service) {
    return new MfApiRepositoryImpl(service);
  }
}
