/*
 * Supplies GetPlayLogUseCase objects to Dagger. The constructor keeps a provider of
 * StatApiRepository. Each get() asks that provider for a repository and hands it to newInstance,
 * so every call builds a separate use case.
 */
package kr.co.branetor.domain.usecase.vod;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.statapi.StatApiRepository;

public final class GetPlayLogUseCase_Factory implements Factory<GetPlayLogUseCase> {
  private final Provider<StatApiRepository> statApiRepositoryProvider;

  public GetPlayLogUseCase_Factory(Provider<StatApiRepository> statApiRepositoryProvider) {
    this.statApiRepositoryProvider = statApiRepositoryProvider;
  }

  @Override
  public GetPlayLogUseCase get() {
    // The repository is taken from the provider at call time rather than at construction. The
    // provider's own scoping therefore decides whether use cases share one repository.
    return newInstance(statApiRepositoryProvider.get());
  }

  public static GetPlayLogUseCase_Factory create(
      Provider<StatApiRepository> statApiRepositoryProvider) {
    return new GetPlayLogUseCase_Factory(statApiRepositoryProvider);
  }

  public static GetPlayLogUseCase newInstance(StatApiRepository statApiRepository) {
    // Kept static so callers that already hold a repository can build the use case without a
    // provider.
    return new GetPlayLogUseCase(statApiRepository);
  }
}
