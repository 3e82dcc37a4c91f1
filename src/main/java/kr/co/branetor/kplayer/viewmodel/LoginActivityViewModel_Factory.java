/*
 * Builds LoginActivityViewModel instances from three injected providers. Each get() call pulls a
 * value from every provider in constructor order (analytics, preferences, auto-login use case) and
 * passes them to newInstance, which calls the view model constructor. create() is a static
 * shortcut for the constructor. Whether dependencies are shared between view models depends on the
 * providers passed in, not on this class.
 */
package kr.co.branetor.kplayer.viewmodel;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

import kr.co.branetor.domain.usecase.sso.GetSsoUserAutoLoginUseCase;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

public final class LoginActivityViewModel_Factory implements Provider {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<KSharedPreferences> sharedPreferencesProvider;

  private final Provider<GetSsoUserAutoLoginUseCase> ssoUserAutoLoginUseCaseProvider;

  public LoginActivityViewModel_Factory(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetSsoUserAutoLoginUseCase> ssoUserAutoLoginUseCaseProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.ssoUserAutoLoginUseCaseProvider = ssoUserAutoLoginUseCaseProvider;
  }

  @Override
  public LoginActivityViewModel get() {
    // The providers are queried on every call, so each get() returns a new view model rather than
    // a cached one.
    return newInstance(firebaseAnalyticsProvider.get(), sharedPreferencesProvider.get(), ssoUserAutoLoginUseCaseProvider.get());
  }

  public static LoginActivityViewModel_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetSsoUserAutoLoginUseCase> ssoUserAutoLoginUseCaseProvider) {
    return new LoginActivityViewModel_Factory(firebaseAnalyticsProvider, sharedPreferencesProvider, ssoUserAutoLoginUseCaseProvider);
  }

  /**
   * Static so that a caller already holding the three dependencies can build the view model
   * without wrapping them in providers.
   */
  public static LoginActivityViewModel newInstance(FirebaseAnalytics firebaseAnalytics,
      KSharedPreferences sharedPreferences, GetSsoUserAutoLoginUseCase ssoUserAutoLoginUseCase) {
    return new LoginActivityViewModel(firebaseAnalytics, sharedPreferences, ssoUserAutoLoginUseCase);
  }
}
