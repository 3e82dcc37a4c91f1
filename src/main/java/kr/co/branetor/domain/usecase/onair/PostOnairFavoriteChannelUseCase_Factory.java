/*
 * Supplies PostOnairFavoriteChannelUseCase instances through javax.inject.Provider, building each
 * one from a PersonalApiRepository. create wraps a repository provider, while newInstance takes a
 * ready repository and calls the constructor.
 */
package kr.co.branetor.domain.usecase.onair;

import kr.co.branetor.domain.repository.personalapi.PersonalApiRepository;

import javax.inject.Provider;

public final class PostOnairFavoriteChannelUseCase_Factory implements Provider<PostOnairFavoriteChannelUseCase> {
  private final Provider<PersonalApiRepository> personalApiRepositoryProvider;

  public PostOnairFavoriteChannelUseCase_Factory(
      Provider<PersonalApiRepository> personalApiRepositoryProvider) {
    this.personalApiRepositoryProvider = personalApiRepositoryProvider;
  }

  @Override
  public PostOnairFavoriteChannelUseCase get() {
    // Each get() builds a fresh use case and queries the provider again, so whether the repository
    // is shared is decided by the provider's scope.
    return newInstance(personalApiRepositoryProvider.get());
  }

  public static PostOnairFavoriteChannelUseCase_Factory create(
      Provider<PersonalApiRepository> personalApiRepositoryProvider) {
    return new PostOnairFavoriteChannelUseCase_Factory(personalApiRepositoryProvider);
  }

  public static PostOnairFavoriteChannelUseCase newInstance(
      PersonalApiRepository personalApiRepository) {
    return new PostOnairFavoriteChannelUseCase(personalApiRepository);
  }
}
