/*
 * Builds SettingAppVersionInformationFragmentViewModel instances for dependency injection from a
 * single version use case provider. The provider is read only when get runs, once per view model,
 * and newInstance holds the one constructor call.
 */
package kr.co.branetor.kplayer.viewmodel;

import javax.inject.Provider;

import kr.co.branetor.domain.usecase.GetVersionUseCase;

public final class SettingAppVersionInformationFragmentViewModel_Factory implements Provider {
  private final Provider<GetVersionUseCase> versionUseCaseProvider;

  public SettingAppVersionInformationFragmentViewModel_Factory(
      Provider<GetVersionUseCase> versionUseCaseProvider) {
    this.versionUseCaseProvider = versionUseCaseProvider;
  }

  @Override
  public SettingAppVersionInformationFragmentViewModel get() {
    // Each call makes a new view model; whether the use case is shared depends on the provider's
    // scope.
    return newInstance(versionUseCaseProvider.get());
  }

  public static SettingAppVersionInformationFragmentViewModel_Factory create(
      Provider<GetVersionUseCase> versionUseCaseProvider) {
    return new SettingAppVersionInformationFragmentViewModel_Factory(versionUseCaseProvider);
  }

  public static SettingAppVersionInformationFragmentViewModel newInstance(
      GetVersionUseCase getVersionUseCase) {
    return new SettingAppVersionInformationFragmentViewModel(getVersionUseCase);
  }
}
