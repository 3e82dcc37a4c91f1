/*
 * Builds SettingAppFragmentViewModel instances for dependency injection from a shared-preferences
 * provider and a version use case provider. Both providers are stored at construction and read
 * only in get, once each per view model built; create wires the factory, and newInstance is the
 * only constructor call.
 */
package kr.co.branetor.kplayer.viewmodel;

import javax.inject.Provider;

import kr.co.branetor.domain.usecase.GetVersionUseCase;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

public final class SettingAppFragmentViewModel_Factory implements Provider {
  private final Provider<KSharedPreferences> sharedPreferencesProvider;

  private final Provider<GetVersionUseCase> versionUseCaseProvider;

  public SettingAppFragmentViewModel_Factory(Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetVersionUseCase> versionUseCaseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.versionUseCaseProvider = versionUseCaseProvider;
  }

  @Override
  public SettingAppFragmentViewModel get() {
    return newInstance(sharedPreferencesProvider.get(), versionUseCaseProvider.get());
  }

  public static SettingAppFragmentViewModel_Factory create(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetVersionUseCase> versionUseCaseProvider) {
    return new SettingAppFragmentViewModel_Factory(sharedPreferencesProvider, versionUseCaseProvider);
  }

  public static SettingAppFragmentViewModel newInstance(KSharedPreferences sharedPreferences,
      GetVersionUseCase getVersionUseCase) {
    // Arguments follow the SettingAppFragmentViewModel constructor order, preferences first and
    // the version use case second, so both lists must change together.
    return new SettingAppFragmentViewModel(sharedPreferences, getVersionUseCase);
  }
}
