/*
 * Supplies MfApiRepositoryImpl instances through javax.inject.Provider. get() fetches an
 * MfApiService from the held provider each time and passes it to newInstance. create wraps a
 * provider, while newInstance builds directly from a ready service.
 */
package kr.co.branetor.data.repositoryimpl.mfapi;

import kr.co.branetor.data.source.remote.MfApiService;

import javax.inject.Provider;

public final class MfApiRepositoryImpl_Factory implements Provider<MfApiRepositoryImpl> {
  private final Provider<MfApiService> serviceProvider;

  public MfApiRepositoryImpl_Factory(Provider<MfApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MfApiRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static MfApiRepositoryImpl_Factory create(Provider<MfApiService> serviceProvider) {
    return new MfApiRepositoryImpl_Factory(serviceProvider);
  }

  public static MfApiRepositoryImpl newInstance(MfApiService service) {
    return new MfApiRepositoryImpl(service);
  }
}
