package kr.co.branetor.data.repositoryimpl.mfapi;

import kr.co.branetor.data.source.remote.MfSimpleModeApiService;

import me.a_2;

/**
 * Each get() builds a new MfSimpleModeApiRepositoryImpl from serviceProvider.get(). No instance is
 * kept.
 */
public final class MfSimpleModeApiRepositoryImpl_Factory implements a_2<MfSimpleModeApiRepositoryImpl> {
  private final a_2<MfSimpleModeApiService> serviceProvider;

  public MfSimpleModeApiRepositoryImpl_Factory(a_2<MfSimpleModeApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MfSimpleModeApiRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static MfSimpleModeApiRepositoryImpl_Factory create(
      a_2<MfSimpleModeApiService> serviceProvider) {
    return new MfSimpleModeApiRepositoryImpl_Factory(serviceProvider);
  }

  /**
   * Bypasses serviceProvider and wires the given service straight in.
   */
  public static MfSimpleModeApiRepositoryImpl newInstance(MfSimpleModeApiService service) {
    return new MfSimpleModeApiRepositoryImpl(service);
  }
}
