/*
 * Builds MainActivityViewModel instances. Each get() takes a value from the preferences provider
 * and one from the IP check use case provider, then passes both to newInstance, which calls the
 * view model constructor. create() wraps the two providers in a new factory.
 */
package kr.co.branetor.kplayer.viewmodel;

import javax.inject.Provider;

import kr.co.branetor.domain.usecase.GetIpCheckUseCase;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

public final class MainActivityViewModel_Factory implements Provider {
  private final Provider<KSharedPreferences> sharedPreferencesProvider;

  private final Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider;

  public MainActivityViewModel_Factory(Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.getIpCheckUseCaseProvider = getIpCheckUseCaseProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Because the providers are queried on each call, every get() produces a separate view model.
    return newInstance(sharedPreferencesProvider.get(), getIpCheckUseCaseProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider) {
    return new MainActivityViewModel_Factory(sharedPreferencesProvider, getIpCheckUseCaseProvider);
  }

  public static MainActivityViewModel newInstance(KSharedPreferences sharedPreferences,
      GetIpCheckUseCase getIpCheckUseCase) {
    return new MainActivityViewModel(sharedPreferences, getIpCheckUseCase);
  }
}
