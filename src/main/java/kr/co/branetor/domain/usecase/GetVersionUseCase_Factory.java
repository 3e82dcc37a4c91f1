package kr.co.branetor.domain.usecase;

import kg.c_2;

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;

/**
 * Builds a new GetVersionUseCase on every get() call. Nothing is cached.
 */
public final class GetVersionUseCase_Factory implements c_2 {
  private final c_2 wwwApiRepositoryProvider;

  private GetVersionUseCase_Factory(c_2 wwwApiRepositoryProvider) {
    this.wwwApiRepositoryProvider = wwwApiRepositoryProvider;
  }

  @Override
  public GetVersionUseCase get() {
    // The result of wwwApiRepositoryProvider.get() must be a WwwApiRepository, or the cast throws.
    return newInstance((WwwApiRepository) wwwApiRepositoryProvider.get());
  }

  public static GetVersionUseCase_Factory create(
      c_2 wwwApiRepositoryProvider) {
    return new GetVersionUseCase_Factory(wwwApiRepositoryProvider);
  }

  public static GetVersionUseCase newInstance(WwwApiRepository wwwApiRepository) {
    return new GetVersionUseCase(wwwApiRepository);
  }
}
