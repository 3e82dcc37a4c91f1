/*
 * Supplies DeleteOnairFavoriteChannelUseCase instances through javax.inject.Provider, building
 * each one from a PersonalApiRepository. create wraps a repository provider, while newInstance
 * takes a ready repository and calls the constructor.
 */
package kr.co.branetor.domain.usecase.onair;

import kr.co.branetor.domain.repository.personalapi.PersonalApiRepository;

import javax.inject.Provider;

public final class DeleteOnairFavoriteChannelUseCase_Factory implements Provider<DeleteOnairFavoriteChannelUseCase> {
  private final Provider<PersonalApiRepository> personalApiRepositoryProvider;

  public DeleteOnairFavoriteChannelUseCase_Factory(
      Provider<PersonalApiRepository> personalApiRepositoryProvider) {
    this.personalApiRepositoryProvider = personalApiRepositoryProvider;
  }

  @Override
  public DeleteOnairFavoriteChannelUseCase get() {
    // The provider is queried on each get(), so a new use case is built every time, and whether it
    // shares a repository depends on that provider's scope.
    return newInstance(personalApiRepositoryProvider.get());
  }

  public static DeleteOnairFavoriteChannelUseCase_Factory create(
      Provider<PersonalApiRepository> personalApiRepositoryProvider) {
    return new DeleteOnairFavoriteChannelUseCase_Factory(personalApiRepositoryProvider);
  }

  public static DeleteOnairFavoriteChannelUseCase newInstance(
      PersonalApiRepository personalApiRepository) {
    return new DeleteOnairFavoriteChannelUseCase(personalApiRepository);
  }
}
