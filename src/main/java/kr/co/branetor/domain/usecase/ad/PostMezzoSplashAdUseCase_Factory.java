/*
 * Supplies PostMezzoSplashAdUseCase instances through javax.inject.Provider, building each one
 * from a MezzoApiRepository. get() asks the held provider again on every call, so whether the
 * repository is shared depends on that provider's scope. create wraps a provider, while
 * newInstance takes a ready repository.
 */
package kr.co.branetor.domain.usecase.ad;

import kr.co.branetor.domain.repository.adapi.MezzoApiRepository;

import javax.inject.Provider;

public final class PostMezzoSplashAdUseCase_Factory implements Provider<PostMezzoSplashAdUseCase> {
  private final Provider<MezzoApiRepository> mezzoApiRepositoryProvider;

  public PostMezzoSplashAdUseCase_Factory(Provider<MezzoApiRepository> mezzoApiRepositoryProvider) {
    this.mezzoApiRepositoryProvider = mezzoApiRepositoryProvider;
  }

  @Override
  public PostMezzoSplashAdUseCase get() {
    return newInstance(mezzoApiRepositoryProvider.get());
  }

  public static PostMezzoSplashAdUseCase_Factory create(
      Provider<MezzoApiRepository> mezzoApiRepositoryProvider) {
    return new PostMezzoSplashAdUseCase_Factory(mezzoApiRepositoryProvider);
  }

  public static PostMezzoSplashAdUseCase newInstance(MezzoApiRepository mezzoApiRepository) {
    return new PostMezzoSplashAdUseCase(mezzoApiRepository);
  }
}
