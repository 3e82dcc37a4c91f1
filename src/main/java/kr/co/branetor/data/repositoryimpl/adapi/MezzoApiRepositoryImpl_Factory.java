/*
 * Supplies MezzoApiRepositoryImpl instances through javax.inject.Provider. get() asks the held
 * provider for a MezzoApiService on every call and hands it to newInstance, which calls the
 * constructor. create wraps a service provider, while newInstance builds directly from a ready
 * service.
 */
package kr.co.branetor.data.repositoryimpl.adapi;

import kr.co.branetor.data.source.remote.MezzoApiService;

import javax.inject.Provider;

public final class MezzoApiRepositoryImpl_Factory implements Provider<MezzoApiRepositoryImpl> {
  private final Provider<MezzoApiService> serviceProvider;

  public MezzoApiRepositoryImpl_Factory(Provider<MezzoApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MezzoApiRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static MezzoApiRepositoryImpl_Factory create(
      Provider<MezzoApiService> serviceProvider) {
    return new MezzoApiRepositoryImpl_Factory(serviceProvider);
  }

  public static MezzoApiRepositoryImpl newInstance(MezzoApiService service) {
    return new MezzoApiRepositoryImpl(service);
  }
}
