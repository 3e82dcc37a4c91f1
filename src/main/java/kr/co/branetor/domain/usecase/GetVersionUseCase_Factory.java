/*
 * Supplies GetVersionUseCase objects for dependency injection: every get() fetches a
 * WwwApiRepository from the held Provider and wraps it through newInstance. The factory itself
 * comes only from create.
 */
package kr.co.branetor.domain.usecase;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;

public final class GetVersionUseCase_Factory implements Provider {
  private final Provider wwwApiRepositoryProvider;

  private GetVersionUseCase_Factory(Provider wwwApiRepositoryProvider) {
    this.wwwApiRepositoryProvider = wwwApiRepositoryProvider;
  }

  @Override
  public GetVersionUseCase get() {
    // Because the Provider is raw, the cast is needed; a wrong type throws ClassCastException.
    return newInstance((WwwApiRepository) wwwApiRepositoryProvider.get());
  }

  public static GetVersionUseCase_Factory create(
      Provider wwwApiRepositoryProvider) {
    return new GetVersionUseCase_Factory(wwwApiRepositoryProvider);
  }

  public static GetVersionUseCase newInstance(WwwApiRepository wwwApiRepository) {
    return new GetVersionUseCase(wwwApiRepository);
  }
}
