/*
 * Turns a WwwApiService provider into a WwwApiRepositoryImpl provider: get looks up a service each
 * time and builds a new repository with it, while create and newInstance are the static paths for
 * building the factory or a repository.
 */
package kr.co.branetor.data.repositoryimpl.wwwapi;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.WwwApiService;

public final class WwwApiRepositoryImpl_Factory implements Provider<WwwApiRepositoryImpl> {
  private final Provider<WwwApiService> serviceProvider;

  @Override
  public WwwApiRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  private WwwApiRepositoryImpl_Factory(Provider<WwwApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static WwwApiRepositoryImpl_Factory create(Provider<WwwApiService> serviceProvider) {
    return new WwwApiRepositoryImpl_Factory(serviceProvider);
  }

  public static WwwApiRepositoryImpl newInstance(WwwApiService service) {
    return new WwwApiRepositoryImpl(service);
  }
}
