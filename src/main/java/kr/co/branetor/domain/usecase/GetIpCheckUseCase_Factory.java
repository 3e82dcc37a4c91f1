package kr.co.branetor.domain.usecase;

import kg.c_2;

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;

/**
 * Builds a new GetIpCheckUseCase on every get() call. Nothing is cached.
 */
public final class GetIpCheckUseCase_Factory implements c_2 {
  private final c_2 wwwApiRepositoryProvider;

  private GetIpCheckUseCase_Factory(c_2 wwwApiRepositoryProvider) {
    this.wwwApiRepositoryProvider = wwwApiRepositoryProvider;
  }

  @Override
  public GetIpCheckUseCase get() {
    // The result of wwwApiRepositoryProvider.get() must be a WwwApiRepository, or the cast throws.
    return newInstance((WwwApiRepository) wwwApiRepositoryProvider.get());
  }

  public static GetIpCheckUseCase_Factory create(
      c_2 wwwApiRepositoryProvider) {
    return new GetIpCheckUseCase_Factory(wwwApiRepositoryProvider);
  }

  public static GetIpCheckUseCase newInstance(WwwApiRepository wwwApiRepository) {
    return new GetIpCheckUseCase(wwwApiRepository);
  }
}
