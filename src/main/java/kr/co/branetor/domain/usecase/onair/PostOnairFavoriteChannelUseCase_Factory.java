package kr.co.branetor.domain.usecase.onair;

import kr.co.branetor.domain.repository.personalapi.PersonalApiRepository;

import me.a_2;

/**
 * Each get() builds a new PostOnairFavoriteChannelUseCase. personalApiRepositoryProvider.get() is
 * called once per get().
 */
public final class PostOnairFavoriteChannelUseCase_Factory implements a_2<PostOnairFavoriteChannelUseCase> {
  private final a_2<PersonalApiRepository> personalApiRepositoryProvider;

  public PostOnairFavoriteChannelUseCase_Factory(
      a_2<PersonalApiRepository> personalApiRepositoryProvider) {
    this.personalApiRepositoryProvider = personalApiRepositoryProvider;
  }

  @Override
  public PostOnairFavoriteChannelUseCase get() {
    return newInstance(personalApiRepositoryProvider.get());
  }

  public static PostOnairFavoriteChannelUseCase_Factory create(
      a_2<PersonalApiRepository> personalApiRepositoryProvider) {
    return new PostOnairFavoriteChannelUseCase_Factory(personalApiRepositoryProvider);
  }

  /**
   * Wires the given repository straight into a new use case.
   */
  public static PostOnairFavoriteChannelUseCase newInstance(
      PersonalApiRepository personalApiRepository) {
    return new PostOnairFavoriteChannelUseCase(personalApiRepository);
  }
}
