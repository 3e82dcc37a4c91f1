/*
 * Builds KidsOnairPlayerControlsViewModel from five dependency providers. The constructor or
 * create() stores the providers; each get() call pulls one value from every provider and passes
 * them to newInstance, which calls the view model constructor. No instance is cached, so every
 * get() yields a new view model.
 */
package kr.co.branetor.kplayer.viewmodel;

import javax.inject.Provider;

import kr.co.branetor.domain.usecase.GetIpCheckUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairChannelByChannelCodeUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNowUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNvodChannelUseCase;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

public final class KidsOnairPlayerControlsViewModel_Factory implements Provider {
  /**
   * Provider fields are final and set once in the constructor; each is read only inside get().
   */
  private final Provider<KSharedPreferences> sharedPreferencesProvider;

  private final Provider<GetOnairChannelByChannelCodeUseCase> getOnairChannelByChannelCodeUseCaseProvider;

  private final Provider<GetOnairNowUseCase> getOnairNowUseCaseProvider;

  private final Provider<GetOnairNvodChannelUseCase> getOnairNvodChannelUseCaseProvider;

  private final Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider;

  /**
   * Providers are stored, not invoked, so no dependency is resolved until get() runs.
   */
  public KidsOnairPlayerControlsViewModel_Factory(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetOnairChannelByChannelCodeUseCase> getOnairChannelByChannelCodeUseCaseProvider,
      Provider<GetOnairNowUseCase> getOnairNowUseCaseProvider,
      Provider<GetOnairNvodChannelUseCase> getOnairNvodChannelUseCaseProvider,
      Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.getOnairChannelByChannelCodeUseCaseProvider = getOnairChannelByChannelCodeUseCaseProvider;
    this.getOnairNowUseCaseProvider = getOnairNowUseCaseProvider;
    this.getOnairNvodChannelUseCaseProvider = getOnairNvodChannelUseCaseProvider;
    this.getIpCheckUseCaseProvider = getIpCheckUseCaseProvider;
  }

  @Override
  public KidsOnairPlayerControlsViewModel get() {
    // Providers are queried in the same order as the newInstance parameters; whether they return
    // shared or fresh objects depends on how each provider is scoped, not on this class.
    return newInstance(sharedPreferencesProvider.get(), getOnairChannelByChannelCodeUseCaseProvider.get(), getOnairNowUseCaseProvider.get(), getOnairNvodChannelUseCaseProvider.get(), getIpCheckUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static KidsOnairPlayerControlsViewModel_Factory create(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetOnairChannelByChannelCodeUseCase> getOnairChannelByChannelCodeUseCaseProvider,
      Provider<GetOnairNowUseCase> getOnairNowUseCaseProvider,
      Provider<GetOnairNvodChannelUseCase> getOnairNvodChannelUseCaseProvider,
      Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider) {
    return new KidsOnairPlayerControlsViewModel_Factory(sharedPreferencesProvider, getOnairChannelByChannelCodeUseCaseProvider, getOnairNowUseCaseProvider, getOnairNvodChannelUseCaseProvider, getIpCheckUseCaseProvider);
  }

  /**
   * Takes already resolved dependencies, so callers can build the view model without providers;
   * the argument order mirrors the constructor's.
   */
  public static KidsOnairPlayerControlsViewModel newInstance(
      KSharedPreferences sharedPreferences,
      GetOnairChannelByChannelCodeUseCase getOnairChannelByChannelCodeUseCase,
      GetOnairNowUseCase getOnairNowUseCase, GetOnairNvodChannelUseCase getOnairNvodChannelUseCase,
      GetIpCheckUseCase getIpCheckUseCase) {
    return new KidsOnairPlayerControlsViewModel(sharedPreferences, getOnairChannelByChannelCodeUseCase, getOnairNowUseCase, getOnairNvodChannelUseCase, getIpCheckUseCase);
  }
}
