/*
 * Supplies GetSplashAdUseCase objects through Dagger's Factory contract. create wraps a
 * WwwApiRepository Provider in a factory. On every call, get pulls a repository from that Provider
 * and passes it to newInstance, which calls the use case constructor directly.
 */
package kr.co.branetor.domain.usecase.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;

public final class GetSplashAdUseCase_Factory implements Factory<GetSplashAdUseCase> {
  private final Provider<WwwApiRepository> wwwApiRepositoryProvider;

  public GetSplashAdUseCase_Factory(Provider<WwwApiRepository> wwwApiRepositoryProvider) {
    this.wwwApiRepositoryProvider = wwwApiRepositoryProvider;
  }

  @Override
  public GetSplashAdUseCase get() {
    // The repository is fetched when get runs rather than at construction, so each call receives
    // what the Provider supplies at that moment.
    return newInstance(wwwApiRepositoryProvider.get());
  }

  public static GetSplashAdUseCase_Factory create(
      Provider<WwwApiRepository> wwwApiRepositoryProvider) {
    return new GetSplashAdUseCase_Factory(wwwApiRepositoryProvider);
  }

  public static GetSplashAdUseCase newInstance(WwwApiRepository wwwApiRepository) {
    return new GetSplashAdUseCase(wwwApiRepository);
  }
}
