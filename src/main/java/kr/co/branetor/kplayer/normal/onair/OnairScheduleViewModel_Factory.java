/*
 * Provider that builds OnairScheduleViewModel from three use cases. Each get() asks the
 * group-info, weekly-schedule and NVOD weekly-schedule providers once, in that order, and passes
 * the results to newInstance, so every call yields a new view model. create wraps the three
 * providers, and newInstance serves callers that already hold resolved use cases.
 */
package kr.co.branetor.kplayer.normal.onair;

import kr.co.branetor.domain.usecase.onair.GetOnairKbsPlusChannelGroupInfoUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNvodScheduleWeeklyUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairScheduleWeeklyUseCase;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, with get() narrowing the return type to
 * OnairScheduleViewModel.
 */
public final class OnairScheduleViewModel_Factory implements Provider {
  private final Provider<GetOnairKbsPlusChannelGroupInfoUseCase> getOnairKbsPlusChannelGroupInfoUseCaseProvider;

  private final Provider<GetOnairScheduleWeeklyUseCase> getOnairScheduleWeeklyUseCaseProvider;

  private final Provider<GetOnairNvodScheduleWeeklyUseCase> getOnairNvodScheduleWeeklyUseCaseProvider;

  public OnairScheduleViewModel_Factory(
      Provider<GetOnairKbsPlusChannelGroupInfoUseCase> getOnairKbsPlusChannelGroupInfoUseCaseProvider,
      Provider<GetOnairScheduleWeeklyUseCase> getOnairScheduleWeeklyUseCaseProvider,
      Provider<GetOnairNvodScheduleWeeklyUseCase> getOnairNvodScheduleWeeklyUseCaseProvider) {
    this.getOnairKbsPlusChannelGroupInfoUseCaseProvider = getOnairKbsPlusChannelGroupInfoUseCaseProvider;
    this.getOnairScheduleWeeklyUseCaseProvider = getOnairScheduleWeeklyUseCaseProvider;
    this.getOnairNvodScheduleWeeklyUseCaseProvider = getOnairNvodScheduleWeeklyUseCaseProvider;
  }

  @Override
  public OnairScheduleViewModel get() {
    // Argument order must match OnairScheduleViewModel's constructor. Whether the use cases are
    // shared between view models depends on how each provider is scoped.
    return newInstance(getOnairKbsPlusChannelGroupInfoUseCaseProvider.get(), getOnairScheduleWeeklyUseCaseProvider.get(), getOnairNvodScheduleWeeklyUseCaseProvider.get());
  }

  public static OnairScheduleViewModel_Factory create(
      Provider<GetOnairKbsPlusChannelGroupInfoUseCase> getOnairKbsPlusChannelGroupInfoUseCaseProvider,
      Provider<GetOnairScheduleWeeklyUseCase> getOnairScheduleWeeklyUseCaseProvider,
      Provider<GetOnairNvodScheduleWeeklyUseCase> getOnairNvodScheduleWeeklyUseCaseProvider) {
    return new OnairScheduleViewModel_Factory(getOnairKbsPlusChannelGroupInfoUseCaseProvider, getOnairScheduleWeeklyUseCaseProvider, getOnairNvodScheduleWeeklyUseCaseProvider);
  }

  public static OnairScheduleViewModel newInstance(
      GetOnairKbsPlusChannelGroupInfoUseCase getOnairKbsPlusChannelGroupInfoUseCase,
      GetOnairScheduleWeeklyUseCase getOnairScheduleWeeklyUseCase,
      GetOnairNvodScheduleWeeklyUseCase getOnairNvodScheduleWeeklyUseCase) {
    return new OnairScheduleViewModel(getOnairKbsPlusChannelGroupInfoUseCase, getOnairScheduleWeeklyUseCase, getOnairNvodScheduleWeeklyUseCase);
  }
}
