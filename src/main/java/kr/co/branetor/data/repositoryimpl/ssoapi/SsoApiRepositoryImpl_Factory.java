/*
 * Provides SsoApiRepositoryImpl through a stored SsoApiService provider: each get fetches a
 * service and constructs a new repository, and the static newInstance does the same construction
 * for callers that already hold a service.
 */
package kr.co.branetor.data.repositoryimpl.ssoapi;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.SsoApiService;

public final class SsoApiRepositoryImpl_Factory implements Provider<SsoApiRepositoryImpl> {
  private final Provider<SsoApiService> serviceProvider;

  @Override
  public SsoApiRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  private SsoApiRepositoryImpl_Factory(Provider<SsoApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static SsoApiRepositoryImpl_Factory create(Provider<SsoApiService> serviceProvider) {
    return new SsoApiRepositoryImpl_Factory(serviceProvider);
  }

  public static SsoApiRepositoryImpl newInstance(SsoApiService service) {
    return new SsoApiRepositoryImpl(service);
  }
}
