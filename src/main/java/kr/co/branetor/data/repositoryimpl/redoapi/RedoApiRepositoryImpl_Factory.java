package kr.co.branetor.data.repositoryimpl.redoapi;

import javax.inject.Provider;

import kr.co.branetor.kplayer.data.service.SearchApiService;

/**
 * Each get() asks the provider for a service and builds a new repository. No instance is cached
 * here.
 */
public final class RedoApiRepositoryImpl_Factory implements Provider<RedoApiRepositoryImpl> {
  private final Provider<SearchApiService> serviceProvider;

  @Override
  public RedoApiRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  private RedoApiRepositoryImpl_Factory(Provider<SearchApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static RedoApiRepositoryImpl_Factory create(Provider<SearchApiService> serviceProvider) {
    return new RedoApiRepositoryImpl_Factory(serviceProvider);
  }

  public static RedoApiRepositoryImpl newInstance(SearchApiService service) {
    return new RedoApiRepositoryImpl(service);
  }
}
