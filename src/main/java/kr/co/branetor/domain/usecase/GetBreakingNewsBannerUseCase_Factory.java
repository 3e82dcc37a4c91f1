/*
 * Builds GetBreakingNewsBannerUseCase objects for dependency injection: the factory keeps a
 * javax.inject Provider and, on each get(), asks it for a WwwApiRepository and hands that to
 * newInstance. The constructor is private, so instances come from create.
 */
package kr.co.branetor.domain.usecase;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;

public final class GetBreakingNewsBannerUseCase_Factory implements Provider {
  private final Provider wwwApiRepositoryProvider;

  private GetBreakingNewsBannerUseCase_Factory(Provider wwwApiRepositoryProvider) {
    this.wwwApiRepositoryProvider = wwwApiRepositoryProvider;
  }

  @Override
  public GetBreakingNewsBannerUseCase get() {
    // The Provider is raw, so its result is cast; anything but a WwwApiRepository throws
    // ClassCastException here.
    return newInstance((WwwApiRepository) wwwApiRepositoryProvider.get());
  }

  public static GetBreakingNewsBannerUseCase_Factory create(
      Provider wwwApiRepositoryProvider) {
    return new GetBreakingNewsBannerUseCase_Factory(wwwApiRepositoryProvider);
  }

  public static GetBreakingNewsBannerUseCase newInstance(WwwApiRepository wwwApiRepository) {
    return new GetBreakingNewsBannerUseCase(wwwApiRepository);
  }
}
