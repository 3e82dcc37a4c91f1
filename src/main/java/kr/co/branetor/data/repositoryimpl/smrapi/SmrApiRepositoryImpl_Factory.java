/*
 * Creates SmrApiRepositoryImpl objects for injection: create keeps the SmrApiService provider, get
 * resolves a service from it on each call, and newInstance lets callers construct a repository
 * directly from a service they already hold.
 */
package kr.co.branetor.data.repositoryimpl.smrapi;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.SmrApiService;

public final class SmrApiRepositoryImpl_Factory implements Provider<SmrApiRepositoryImpl> {
  private final Provider<SmrApiService> serviceProvider;

  @Override
  public SmrApiRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  private SmrApiRepositoryImpl_Factory(Provider<SmrApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static SmrApiRepositoryImpl_Factory create(Provider<SmrApiService> serviceProvider) {
    return new SmrApiRepositoryImpl_Factory(serviceProvider);
  }

  public static SmrApiRepositoryImpl newInstance(SmrApiService service) {
    return new SmrApiRepositoryImpl(service);
  }
}
