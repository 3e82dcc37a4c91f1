/*
 * Builds LoginWebViewActivityViewModel instances. On each get(), the factory asks the preferences
 * provider and then the SSO user info provider for a value and passes both to newInstance, which
 * calls the view model constructor. create() wraps the two providers in a new factory.
 */
package kr.co.branetor.kplayer.viewmodel;

import javax.inject.Provider;

import kr.co.branetor.domain.usecase.sso.GetSsoUserInfoUseCase;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

public final class LoginWebViewActivityViewModel_Factory implements Provider {
  private final Provider<KSharedPreferences> sharedPreferencesProvider;

  private final Provider<GetSsoUserInfoUseCase> ssoUserInfoUseCaseProvider;

  public LoginWebViewActivityViewModel_Factory(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetSsoUserInfoUseCase> ssoUserInfoUseCaseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.ssoUserInfoUseCaseProvider = ssoUserInfoUseCaseProvider;
  }

  @Override
  public LoginWebViewActivityViewModel get() {
    // Both providers are queried on each call, so two get() calls yield two separate view models.
    return newInstance(sharedPreferencesProvider.get(), ssoUserInfoUseCaseProvider.get());
  }

  public static LoginWebViewActivityViewModel_Factory create(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetSsoUserInfoUseCase> ssoUserInfoUseCaseProvider) {
    return new LoginWebViewActivityViewModel_Factory(sharedPreferencesProvider, ssoUserInfoUseCaseProvider);
  }

  public static LoginWebViewActivityViewModel newInstance(KSharedPreferences sharedPreferences,
      GetSsoUserInfoUseCase ssoUserInfoUseCase) {
    return new LoginWebViewActivityViewModel(sharedPreferences, ssoUserInfoUseCase);
  }
}
