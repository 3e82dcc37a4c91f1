/*
 * Supplies GetOnairFavoriteChannelUseCase instances through javax.inject.Provider, building each
 * one from a PersonalApiRepository. create wraps a repository provider, while newInstance takes a
 * ready repository and calls the constructor.
 */
package kr.co.branetor.domain.usecase.onair;

import kr.co.branetor.domain.repository.personalapi.PersonalApiRepository;

import javax.inject.Provider;

public final class GetOnairFavoriteChannelUseCase_Factory implements Provider<GetOnairFavoriteChannelUseCase> {
  private final Provider<PersonalApiRepository> personalApiRepositoryProvider;

  public GetOnairFavoriteChannelUseCase_Factory(
      Provider<PersonalApiRepository> personalApiRepositoryProvider) {
    this.personalApiRepositoryProvider = personalApiRepositoryProvider;
  }

  @Override
  public GetOnairFavoriteChannelUseCase get() {
    // Each get() builds a fresh use case and queries the provider again, so whether the repository
    // is shared is decided by the provider's scope.
    return newInstance(personalApiRepositoryProvider.get());
  }

  public static GetOnairFavoriteChannelUseCase_Factory create(
      Provider<PersonalApiRepository> personalApiRepositoryProvider) {
    return new GetOnairFavoriteChannelUseCase_Factory(personalApiRepositoryProvider);
  }

  public static GetOnairFavoriteChannelUseCase newInstance(
      PersonalApiRepository personalApiRepository) {
    return new GetOnairFavoriteChannelUseCase(personalApiRepository);
  }
}
