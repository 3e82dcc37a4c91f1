/*
 * Creates SplashActivityViewModel instances from the shared preferences wrapper, a version use
 * case and an SSO auto-login use case. The providers are stored at construction and queried only
 * in get(), which resolves all three and passes them to newInstance. newInstance can also be
 * called on its own when the three objects are already at hand.
 */
package kr.co.branetor.kplayer.viewmodel;

import javax.inject.Provider;

import kr.co.branetor.domain.usecase.GetVersionUseCase;
import kr.co.branetor.domain.usecase.sso.GetSsoUserAutoLoginUseCase;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

public final class SplashActivityViewModel_Factory implements Provider {
  private final Provider<KSharedPreferences> sharedPreferencesProvider;

  private final Provider<GetVersionUseCase> versionUseCaseProvider;

  private final Provider<GetSsoUserAutoLoginUseCase> ssoUserAutoLoginUseCaseProvider;

  public SplashActivityViewModel_Factory(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetVersionUseCase> versionUseCaseProvider,
      Provider<GetSsoUserAutoLoginUseCase> ssoUserAutoLoginUseCaseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.versionUseCaseProvider = versionUseCaseProvider;
    this.ssoUserAutoLoginUseCaseProvider = ssoUserAutoLoginUseCaseProvider;
  }

  @Override
  public SplashActivityViewModel get() {
    // Resolves the three providers in newInstance's parameter order; each call builds a separate
    // view model.
    return newInstance(sharedPreferencesProvider.get(), versionUseCaseProvider.get(), ssoUserAutoLoginUseCaseProvider.get());
  }

  public static SplashActivityViewModel_Factory create(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetVersionUseCase> versionUseCaseProvider,
      Provider<GetSsoUserAutoLoginUseCase> ssoUserAutoLoginUseCaseProvider) {
    // Returns a new factory per call; nothing is shared between factories.
    return new SplashActivityViewModel_Factory(sharedPreferencesProvider, versionUseCaseProvider, ssoUserAutoLoginUseCaseProvider);
  }

  public static SplashActivityViewModel newInstance(KSharedPreferences sharedPreferences,
      GetVersionUseCase versionUseCase, GetSsoUserAutoLoginUseCase ssoUserAutoLoginUseCase) {
    return new SplashActivityViewModel(sharedPreferences, versionUseCase, ssoUserAutoLoginUseCase);
  }
}
