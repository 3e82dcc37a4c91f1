/*
 * Builds SimpleOnairPlayerControlsViewModel instances from eight injected dependencies: the shared
 * preferences wrapper, five on-air use cases, the platform AudioManager and an IP-check use case.
 * The constructor and create() only store Provider handles, so nothing is resolved until get() is
 * called. get() then pulls one value from each provider and hands them to newInstance, which calls
 * the view model constructor. Each get() call yields a new view model; whether its dependencies
 * are also new depends on how each provider is scoped.
 */
package kr.co.branetor.kplayer.viewmodel;

import android.media.AudioManager;

import javax.inject.Provider;

import kr.co.branetor.domain.usecase.GetIpCheckUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairChannelByChannelCodeUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairKbsPlusChannelGroupInfoUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNowAwsS3UseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNowUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNvodChannelUseCase;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

/**
 * Implements the raw Provider type, so the view model return type is visible only through this
 * class's covariant get() override.
 */
public final class SimpleOnairPlayerControlsViewModel_Factory implements Provider {
  /**
   * Each field holds a provider rather than the dependency itself, so resolution is deferred to
   * get() and repeated on every call.
   */
  private final Provider<KSharedPreferences> sharedPreferencesProvider;

  private final Provider<GetOnairChannelByChannelCodeUseCase> getOnairChannelByChannelCodeUseCaseProvider;

  private final Provider<GetOnairNowUseCase> getOnairNowUseCaseProvider;

  private final Provider<GetOnairKbsPlusChannelGroupInfoUseCase> getOnairKbsPlusChannelGroupInfoUseCaseProvider;

  private final Provider<GetOnairNowAwsS3UseCase> getOnairNowAwsS3UseCaseProvider;

  private final Provider<GetOnairNvodChannelUseCase> getOnairNvodChannelUseCaseProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider;

  /**
   * Providers are stored without null checks; a null provider surfaces only later, as a
   * NullPointerException inside get().
   */
  public SimpleOnairPlayerControlsViewModel_Factory(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetOnairChannelByChannelCodeUseCase> getOnairChannelByChannelCodeUseCaseProvider,
      Provider<GetOnairNowUseCase> getOnairNowUseCaseProvider,
      Provider<GetOnairKbsPlusChannelGroupInfoUseCase> getOnairKbsPlusChannelGroupInfoUseCaseProvider,
      Provider<GetOnairNowAwsS3UseCase> getOnairNowAwsS3UseCaseProvider,
      Provider<GetOnairNvodChannelUseCase> getOnairNvodChannelUseCaseProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.getOnairChannelByChannelCodeUseCaseProvider = getOnairChannelByChannelCodeUseCaseProvider;
    this.getOnairNowUseCaseProvider = getOnairNowUseCaseProvider;
    this.getOnairKbsPlusChannelGroupInfoUseCaseProvider = getOnairKbsPlusChannelGroupInfoUseCaseProvider;
    this.getOnairNowAwsS3UseCaseProvider = getOnairNowAwsS3UseCaseProvider;
    this.getOnairNvodChannelUseCaseProvider = getOnairNvodChannelUseCaseProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.getIpCheckUseCaseProvider = getIpCheckUseCaseProvider;
  }

  @Override
  public SimpleOnairPlayerControlsViewModel get() {
    // Providers are read left to right in newInstance's parameter order; since all eight parameter
    // types differ, passing them out of order would not compile.
    return newInstance(sharedPreferencesProvider.get(), getOnairChannelByChannelCodeUseCaseProvider.get(), getOnairNowUseCaseProvider.get(), getOnairKbsPlusChannelGroupInfoUseCaseProvider.get(), getOnairNowAwsS3UseCaseProvider.get(), getOnairNvodChannelUseCaseProvider.get(), audioManagerProvider.get(), getIpCheckUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning a new factory each time rather
   * than a shared one.
   */
  public static SimpleOnairPlayerControlsViewModel_Factory create(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetOnairChannelByChannelCodeUseCase> getOnairChannelByChannelCodeUseCaseProvider,
      Provider<GetOnairNowUseCase> getOnairNowUseCaseProvider,
      Provider<GetOnairKbsPlusChannelGroupInfoUseCase> getOnairKbsPlusChannelGroupInfoUseCaseProvider,
      Provider<GetOnairNowAwsS3UseCase> getOnairNowAwsS3UseCaseProvider,
      Provider<GetOnairNvodChannelUseCase> getOnairNvodChannelUseCaseProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider) {
    return new SimpleOnairPlayerControlsViewModel_Factory(sharedPreferencesProvider, getOnairChannelByChannelCodeUseCaseProvider, getOnairNowUseCaseProvider, getOnairKbsPlusChannelGroupInfoUseCaseProvider, getOnairNowAwsS3UseCaseProvider, getOnairNvodChannelUseCaseProvider, audioManagerProvider, getIpCheckUseCaseProvider);
  }

  /**
   * Builds the view model directly from ready objects without going through any provider, for
   * example when the caller already holds the use cases.
   */
  public static SimpleOnairPlayerControlsViewModel newInstance(
      KSharedPreferences sharedPreferences,
      GetOnairChannelByChannelCodeUseCase getOnairChannelByChannelCodeUseCase,
      GetOnairNowUseCase getOnairNowUseCase,
      GetOnairKbsPlusChannelGroupInfoUseCase getOnairKbsPlusChannelGroupInfoUseCase,
      GetOnairNowAwsS3UseCase getOnairNowAwsS3UseCase,
      GetOnairNvodChannelUseCase getOnairNvodChannelUseCase, AudioManager audioManager,
      GetIpCheckUseCase getIpCheckUseCase) {
    return new SimpleOnairPlayerControlsViewModel(sharedPreferences, getOnairChannelByChannelCodeUseCase, getOnairNowUseCase, getOnairKbsPlusChannelGroupInfoUseCase, getOnairNowAwsS3UseCase, getOnairNvodChannelUseCase, audioManager, getIpCheckUseCase);
  }
}
