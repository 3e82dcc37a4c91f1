package kr.co.branetor.domain.usecase;

import kg.c_2;

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;

/**
 * Builds a GetBreakingNewsBannerUseCase from the held object each time get() is called.
 */
public final class GetBreakingNewsBannerUseCase_Factory implements c_2 {
  private final c_2 wwwApiRepositoryProvider;

  private GetBreakingNewsBannerUseCase_Factory(c_2 wwwApiRepositoryProvider) {
    this.wwwApiRepositoryProvider = wwwApiRepositoryProvider;
  }

  @Override
  public GetBreakingNewsBannerUseCase get() {
    // Casts the held object's get() result. Any other type throws ClassCastException here, not at
    // creation time.
    return newInstance((WwwApiRepository) wwwApiRepositoryProvider.get());
  }

  public static GetBreakingNewsBannerUseCase_Factory create(
      c_2 wwwApiRepositoryProvider) {
    return new GetBreakingNewsBannerUseCase_Factory(wwwApiRepositoryProvider);
  }

  /**
   * Also usable without a factory instance.
   */
  public static GetBreakingNewsBannerUseCase newInstance(WwwApiRepository wwwApiRepository) {
    return new GetBreakingNewsBannerUseCase(wwwApiRepository);
  }
}
