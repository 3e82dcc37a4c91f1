/*
 * Supplies MfSimpleModeApiRepositoryImpl instances through javax.inject.Provider. get() fetches an
 * MfSimpleModeApiService from the held provider on every call and passes it to newInstance, which
 * calls the constructor. create wraps a provider, while newInstance builds directly from a ready
 * service.
 */
package kr.co.branetor.data.repositoryimpl.mfapi;

import kr.co.branetor.data.source.remote.MfSimpleModeApiService;

import javax.inject.Provider;

public final class MfSimpleModeApiRepositoryImpl_Factory implements Provider<MfSimpleModeApiRepositoryImpl> {
  private final Provider<MfSimpleModeApiService> serviceProvider;

  public MfSimpleModeApiRepositoryImpl_Factory(Provider<MfSimpleModeApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MfSimpleModeApiRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static MfSimpleModeApiRepositoryImpl_Factory create(
      Provider<MfSimpleModeApiService> serviceProvider) {
    return new MfSimpleModeApiRepositoryImpl_Factory(serviceProvider);
  }

  public static MfSimpleModeApiRepositoryImpl newInstance(MfSimpleModeApiService service) {
    return new MfSimpleModeApiRepositoryImpl(service);
  }
}
