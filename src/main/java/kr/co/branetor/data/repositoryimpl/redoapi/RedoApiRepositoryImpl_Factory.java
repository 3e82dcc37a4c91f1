/*
 * Produces a fresh RedoApiRepositoryImpl on every get by taking a RedoApiService from the stored
 * provider; create is the only way to build the factory because its constructor is private.
 */
package kr.co.branetor.data.repositoryimpl.redoapi;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.RedoApiService;

public final class RedoApiRepositoryImpl_Factory implements Provider<RedoApiRepositoryImpl> {
  private final Provider<RedoApiService> serviceProvider;

  @Override
  public RedoApiRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  private RedoApiRepositoryImpl_Factory(Provider<RedoApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static RedoApiRepositoryImpl_Factory create(Provider<RedoApiService> serviceProvider) {
    return new RedoApiRepositoryImpl_Factory(serviceProvider);
  }

  public static RedoApiRepositoryImpl newInstance(RedoApiService service) {
    return new RedoApiRepositoryImpl(service);
  }
}
