package kr.co.branetor.domain.usecase;

import kg.c_2;

import kr.co.branetor.domain.repository.statapi.StatApiRepository;

/**
 * Builds a new GetWatchHistoryUseCase on every get(). Its dependency is StatApiRepository, not
 * WwwApiRepository.
 */
public final class GetWatchHistoryUseCase_Factory implements c_2 {
  private final c_2 statApiRepositoryProvider;

  private GetWatchHistoryUseCase_Factory(c_2 statApiRepositoryProvider) {
    this.statApiRepositoryProvider = statApiRepositoryProvider;
  }

  @Override
  public GetWatchHistoryUseCase get() {
    // The held object's get() must return a StatApiRepository, or the cast throws
    // ClassCastException.
    return newInstance((StatApiRepository) statApiRepositoryProvider.get());
  }

  public static GetWatchHistoryUseCase_Factory create(
      c_2 statApiRepositoryProvider) {
    return new GetWatchHistoryUseCase_Factory(statApiRepositoryProvider);
  }

  public static GetWatchHistoryUseCase newInstance(StatApiRepository statApiRepository) {
    return new GetWatchHistoryUseCase(statApiRepository);
  }
}
