/*
 * Supplies GetIpCheckUseCase objects for dependency injection: each get() pulls a WwwApiRepository
 * from the stored Provider and passes it to newInstance. create is the only way to obtain the
 * factory.
 */
package kr.co.branetor.domain.usecase;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;

public final class GetIpCheckUseCase_Factory implements Provider {
  private final Provider wwwApiRepositoryProvider;

  private GetIpCheckUseCase_Factory(Provider wwwApiRepositoryProvider) {
    this.wwwApiRepositoryProvider = wwwApiRepositoryProvider;
  }

  @Override
  public GetIpCheckUseCase get() {
    // The raw Provider's result must be cast; a wrong type throws ClassCastException here.
    return newInstance((WwwApiRepository) wwwApiRepositoryProvider.get());
  }

  public static GetIpCheckUseCase_Factory create(
      Provider wwwApiRepositoryProvider) {
    return new GetIpCheckUseCase_Factory(wwwApiRepositoryProvider);
  }

  public static GetIpCheckUseCase newInstance(WwwApiRepository wwwApiRepository) {
    return new GetIpCheckUseCase(wwwApiRepository);
  }
}
