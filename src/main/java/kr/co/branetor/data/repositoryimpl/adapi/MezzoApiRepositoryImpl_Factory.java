package kr.co.branetor.data.repositoryimpl.adapi;

import kr.co.branetor.data.source.remote.MezzoApiService;

import me.a_2;

/**
 * Builds a new MezzoApiRepositoryImpl on every get(). Nothing is cached between calls.
 */
public final class MezzoApiRepositoryImpl_Factory implements a_2<MezzoApiRepositoryImpl> {
  private final a_2<MezzoApiService> serviceProvider;

  public MezzoApiRepositoryImpl_Factory(a_2<MezzoApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MezzoApiRepositoryImpl get() {
    // serviceProvider.get() runs each time, so the instance held there decides whether the service
    // is shared.
    return newInstance(serviceProvider.get());
  }

  public static MezzoApiRepositoryImpl_Factory create(
      a_2<MezzoApiService> serviceProvider) {
    return new MezzoApiRepositoryImpl_Factory(serviceProvider);
  }

  public static MezzoApiRepositoryImpl newInstance(MezzoApiService service) {
    return new MezzoApiRepositoryImpl(service);
  }
}
