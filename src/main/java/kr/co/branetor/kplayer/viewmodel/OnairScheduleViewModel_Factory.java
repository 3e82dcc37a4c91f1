/*
 * Builds OnairScheduleViewModel instances for dependency injection from a shared-preferences
 * wrapper and three on-air use cases. The constructor only stores the four providers, and nothing
 * is fetched from them until get runs, so dependencies are resolved late, once per view model
 * built. create is the static way to wire the factory, and newInstance is the single place the
 * view model constructor is called, used by get and open to direct callers. The four dependencies
 * pass through every method in the same fixed order.
 */
package kr.co.branetor.kplayer.viewmodel;

import javax.inject.Provider;

import kr.co.branetor.domain.usecase.onair.GetOnairKbsPlusChannelGroupInfoUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNvodScheduleWeeklyUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairScheduleWeeklyUseCase;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

public final class OnairScheduleViewModel_Factory implements Provider {
  private final Provider<KSharedPreferences> sharedPreferencesProvider;

  private final Provider<GetOnairKbsPlusChannelGroupInfoUseCase> getOnairKbsPlusChannelGroupInfoUseCaseProvider;

  private final Provider<GetOnairScheduleWeeklyUseCase> getOnairScheduleWeeklyUseCaseProvider;

  private final Provider<GetOnairNvodScheduleWeeklyUseCase> getOnairNvodScheduleWeeklyUseCaseProvider;

  public OnairScheduleViewModel_Factory(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetOnairKbsPlusChannelGroupInfoUseCase> getOnairKbsPlusChannelGroupInfoUseCaseProvider,
      Provider<GetOnairScheduleWeeklyUseCase> getOnairScheduleWeeklyUseCaseProvider,
      Provider<GetOnairNvodScheduleWeeklyUseCase> getOnairNvodScheduleWeeklyUseCaseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.getOnairKbsPlusChannelGroupInfoUseCaseProvider = getOnairKbsPlusChannelGroupInfoUseCaseProvider;
    this.getOnairScheduleWeeklyUseCaseProvider = getOnairScheduleWeeklyUseCaseProvider;
    this.getOnairNvodScheduleWeeklyUseCaseProvider = getOnairNvodScheduleWeeklyUseCaseProvider;
  }

  @Override
  public OnairScheduleViewModel get() {
    // Calls each provider's get once per call, in field order, so two calls produce two separate
    // view models; whether the dependencies themselves are shared depends on how each provider is
    // scoped.
    return newInstance(sharedPreferencesProvider.get(), getOnairKbsPlusChannelGroupInfoUseCaseProvider.get(), getOnairScheduleWeeklyUseCaseProvider.get(), getOnairNvodScheduleWeeklyUseCaseProvider.get());
  }

  public static OnairScheduleViewModel_Factory create(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetOnairKbsPlusChannelGroupInfoUseCase> getOnairKbsPlusChannelGroupInfoUseCaseProvider,
      Provider<GetOnairScheduleWeeklyUseCase> getOnairScheduleWeeklyUseCaseProvider,
      Provider<GetOnairNvodScheduleWeeklyUseCase> getOnairNvodScheduleWeeklyUseCaseProvider) {
    return new OnairScheduleViewModel_Factory(sharedPreferencesProvider, getOnairKbsPlusChannelGroupInfoUseCaseProvider, getOnairScheduleWeeklyUseCaseProvider, getOnairNvodScheduleWeeklyUseCaseProvider);
  }

  /**
   * Argument order must match the OnairScheduleViewModel constructor, so the constructor signature
   * and this parameter list have to change together.
   */
  public static OnairScheduleViewModel newInstance(KSharedPreferences sharedPreferences,
      GetOnairKbsPlusChannelGroupInfoUseCase getOnairKbsPlusChannelGroupInfoUseCase,
      GetOnairScheduleWeeklyUseCase getOnairScheduleWeeklyUseCase,
      GetOnairNvodScheduleWeeklyUseCase getOnairNvodScheduleWeeklyUseCase) {
    return new OnairScheduleViewModel(sharedPreferences, getOnairKbsPlusChannelGroupInfoUseCase, getOnairScheduleWeeklyUseCase, getOnairNvodScheduleWeeklyUseCase);
  }
}
