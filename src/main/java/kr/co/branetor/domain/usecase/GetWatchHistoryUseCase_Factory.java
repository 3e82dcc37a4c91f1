/*
 * Supplies GetWatchHistoryUseCase objects for dependency injection: each get() asks the stored
 * Provider for a StatApiRepository and passes it to newInstance. The private constructor means the
 * factory comes only from create.
 */
package kr.co.branetor.domain.usecase;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.statapi.StatApiRepository;

public final class GetWatchHistoryUseCase_Factory implements Provider {
  private final Provider statApiRepositoryProvider;

  private GetWatchHistoryUseCase_Factory(Provider statApiRepositoryProvider) {
    this.statApiRepositoryProvider = statApiRepositoryProvider;
  }

  @Override
  public GetWatchHistoryUseCase get() {
    // The raw Provider returns Object, so the cast is needed; any other type throws
    // ClassCastException here.
    return newInstance((StatApiRepository) statApiRepositoryProvider.get());
  }

  public static GetWatchHistoryUseCase_Factory create(
      Provider statApiRepositoryProvider) {
    return new GetWatchHistoryUseCase_Factory(statApiRepositoryProvider);
  }

  public static GetWatchHistoryUseCase newInstance(StatApiRepository statApiRepository) {
    return new GetWatchHistoryUseCase(statApiRepository);
  }
}
