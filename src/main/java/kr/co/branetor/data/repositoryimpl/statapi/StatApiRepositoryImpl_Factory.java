/*
 * Wraps a StatApiService provider so that each get call resolves a service and passes it to the
 * StatApiRepositoryImpl constructor, returning a new repository each time; the private constructor
 * leaves create as the entry point.
 */
package kr.co.branetor.data.repositoryimpl.statapi;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.StatApiService;

public final class StatApiRepositoryImpl_Factory implements Provider<StatApiRepositoryImpl> {
  private final Provider<StatApiService> serviceProvider;

  @Override
  public StatApiRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  private StatApiRepositoryImpl_Factory(Provider<StatApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static StatApiRepositoryImpl_Factory create(Provider<StatApiService> serviceProvider) {
    return new StatApiRepositoryImpl_Factory(serviceProvider);
  }

  public static StatApiRepositoryImpl newInstance(StatApiService service) {
    return new StatApiRepositoryImpl(service);
  }
}
