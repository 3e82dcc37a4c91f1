package kr.co.branetor.domain.usecase.ad;

import kr.co.branetor.domain.repository.adapi.MezzoApiRepository;

import me.a_2;

/**
 * Each get() builds a new PostMezzoSplashAdUseCase around mezzoApiRepositoryProvider.get().
 * Instances are not reused.
 */
public final class PostMezzoSplashAdUseCase_Factory implements a_2<PostMezzoSplashAdUseCase> {
  private final a_2<MezzoApiRepository> mezzoApiRepositoryProvider;

  public PostMezzoSplashAdUseCase_Factory(a_2<MezzoApiRepository> mezzoApiRepositoryProvider) {
    this.mezzoApiRepositoryProvider = mezzoApiRepositoryProvider;
  }

  @Override
  public PostMezzoSplashAdUseCase get() {
    return newInstance(mezzoApiRepositoryProvider.get());
  }

  public static PostMezzoSplashAdUseCase_Factory create(
      a_2<MezzoApiRepository> mezzoApiRepositoryProvider) {
    return new PostMezzoSplashAdUseCase_Factory(mezzoApiRepositoryProvider);
  }

  /**
   * Takes the repository directly, for callers that already hold one.
   */
  public static PostMezzoSplashAdUseCase newInstance(MezzoApiRepository mezzoApiRepository) {
    return new PostMezzoSplashAdUseCase(mezzoApiRepository);
  }
}
