/*
 * Builds PProgramApiRepositoryImpl objects on demand: the static create stores a
 * PProgramApiService provider, and every get pulls a service from it and hands it to newInstance,
 * which calls the repository constructor directly with no caching.
 */
package kr.co.branetor.data.repositoryimpl.pprogramapi;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.PProgramApiService;

public final class PProgramApiRepositoryImpl_Factory implements Provider<PProgramApiRepositoryImpl> {
  private final Provider<PProgramApiService> serviceProvider;

  @Override
  public PProgramApiRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  private PProgramApiRepositoryImpl_Factory(Provider<PProgramApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static PProgramApiRepositoryImpl_Factory create(
      Provider<PProgramApiService> serviceProvider) {
    return new PProgramApiRepositoryImpl_Factory(serviceProvider);
  }

  public static PProgramApiRepositoryImpl newInstance(PProgramApiService service) {
    return new PProgramApiRepositoryImpl(service);
  }
}
