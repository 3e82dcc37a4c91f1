package kr.co.branetor.domain.usecase.onair;

import kr.co.branetor.domain.repository.personalapi.PersonalApiRepository;

import me.a_2;

/**
 * Each get() builds a new DeleteOnairFavoriteChannelUseCase. The repository is fetched from
 * personalApiRepositoryProvider on every call.
 */
public final class DeleteOnairFavoriteChannelUseCase_Factory implements a_2<DeleteOnairFavoriteChannelUseCase> {
  private final a_2<PersonalApiRepository> personalApiRepositoryProvider;

  public DeleteOnairFavoriteChannelUseCase_Factory(
      a_2<PersonalApiRepository> personalApiRepositoryProvider) {
    this.personalApiRepositoryProvider = personalApiRepositoryProvider;
  }

  @Override
  public DeleteOnairFavoriteChannelUseCase get() {
    return newInstance(personalApiRepositoryProvider.get());
  }

  public static DeleteOnairFavoriteChannelUseCase_Factory create(
      a_2<PersonalApiRepository> personalApiRepositoryProvider) {
    // Stores the argument only. Nothing is fetched from it until get().
    return new DeleteOnairFavoriteChannelUseCase_Factory(personalApiRepositoryProvider);
  }

  public static DeleteOnairFavoriteChannelUseCase newInstance(
      PersonalApiRepository personalApiRepository) {
    return new DeleteOnairFavoriteChannelUseCase(personalApiRepository);
  }
}
