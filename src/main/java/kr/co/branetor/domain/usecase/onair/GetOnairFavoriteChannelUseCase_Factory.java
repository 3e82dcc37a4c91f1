package kr.co.branetor.domain.usecase.onair;

import kr.co.branetor.domain.repository.personalapi.PersonalApiRepository;

import me.a_2;

/**
 * Each get() builds a new GetOnairFavoriteChannelUseCase from personalApiRepositoryProvider.get().
 * No caching happens here.
 */
public final class GetOnairFavoriteChannelUseCase_Factory implements a_2<GetOnairFavoriteChannelUseCase> {
  private final a_2<PersonalApiRepository> personalApiRepositoryProvider;

  public GetOnairFavoriteChannelUseCase_Factory(
      a_2<PersonalApiRepository> personalApiRepositoryProvider) {
    this.personalApiRepositoryProvider = personalApiRepositoryProvider;
  }

  @Override
  public GetOnairFavoriteChannelUseCase get() {
    return newInstance(personalApiRepositoryProvider.get());
  }

  public static GetOnairFavoriteChannelUseCase_Factory create(
      a_2<PersonalApiRepository> personalApiRepositoryProvider) {
    return new GetOnairFavoriteChannelUseCase_Factory(personalApiRepositoryProvider);
  }

  /**
   * Uses the given repository as is, without going through a provider.
   */
  public static GetOnairFavoriteChannelUseCase newInstance(
      PersonalApiRepository personalApiRepository) {
    return new GetOnairFavoriteChannelUseCase(personalApiRepository);
  }
}
