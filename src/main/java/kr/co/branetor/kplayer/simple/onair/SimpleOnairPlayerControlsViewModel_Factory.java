/*
 * Builds SimpleOnairPlayerControlsViewModel from six use case providers, one for each parameter of
 * the ViewModel's constructor. The constructor and create() only store the providers. Each get()
 * resolves all six and passes them to newInstance(), which calls the ViewModel constructor.
 * Callers that already hold the use cases can call newInstance() directly and bypass the
 * providers.
 */
package kr.co.branetor.kplayer.simple.onair;

import kr.co.branetor.domain.usecase.GetIpCheckUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairChannelByChannelCodeUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairKbsPlusChannelGroupInfoUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNowAwsS3UseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNowUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNvodChannelUseCase;

import providers.Provider;

public final class SimpleOnairPlayerControlsViewModel_Factory implements Provider {
  /**
   * Each field holds the provider for the constructor argument of the matching type; none is read
   * until get().
   */
  private final Provider<GetOnairChannelByChannelCodeUseCase> getOnairChannelByChannelCodeUseCaseProvider;

  private final Provider<GetOnairNowUseCase> getOnairNowUseCaseProvider;

  private final Provider<GetOnairKbsPlusChannelGroupInfoUseCase> getOnairKbsPlusChannelGroupInfoUseCaseProvider;

  private final Provider<GetOnairNowAwsS3UseCase> getOnairNowAwsS3UseCaseProvider;

  private final Provider<GetOnairNvodChannelUseCase> getOnairNvodChannelUseCaseProvider;

  private final Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider;

  /**
   * Providers are stored as given, with no null checks, so a null provider only fails when get()
   * calls it.
   */
  public SimpleOnairPlayerControlsViewModel_Factory(
      Provider<GetOnairChannelByChannelCodeUseCase> getOnairChannelByChannelCodeUseCaseProvider,
      Provider<GetOnairNowUseCase> getOnairNowUseCaseProvider,
      Provider<GetOnairKbsPlusChannelGroupInfoUseCase> getOnairKbsPlusChannelGroupInfoUseCaseProvider,
      Provider<GetOnairNowAwsS3UseCase> getOnairNowAwsS3UseCaseProvider,
      Provider<GetOnairNvodChannelUseCase> getOnairNvodChannelUseCaseProvider,
      Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider) {
    this.getOnairChannelByChannelCodeUseCaseProvider = getOnairChannelByChannelCodeUseCaseProvider;
    this.getOnairNowUseCaseProvider = getOnairNowUseCaseProvider;
    this.getOnairKbsPlusChannelGroupInfoUseCaseProvider = getOnairKbsPlusChannelGroupInfoUseCaseProvider;
    this.getOnairNowAwsS3UseCaseProvider = getOnairNowAwsS3UseCaseProvider;
    this.getOnairNvodChannelUseCaseProvider = getOnairNvodChannelUseCaseProvider;
    this.getIpCheckUseCaseProvider = getIpCheckUseCaseProvider;
  }

  @Override
  public SimpleOnairPlayerControlsViewModel get() {
    // Each get() resolves all six providers in field order and returns a new ViewModel; if any
    // provider throws, no ViewModel is built and the use cases already resolved are dropped.
    return newInstance(getOnairChannelByChannelCodeUseCaseProvider.get(), getOnairNowUseCaseProvider.get(), getOnairKbsPlusChannelGroupInfoUseCaseProvider.get(), getOnairNowAwsS3UseCaseProvider.get(), getOnairNvodChannelUseCaseProvider.get(), getIpCheckUseCaseProvider.get());
  }

  public static SimpleOnairPlayerControlsViewModel_Factory create(
      Provider<GetOnairChannelByChannelCodeUseCase> getOnairChannelByChannelCodeUseCaseProvider,
      Provider<GetOnairNowUseCase> getOnairNowUseCaseProvider,
      Provider<GetOnairKbsPlusChannelGroupInfoUseCase> getOnairKbsPlusChannelGroupInfoUseCaseProvider,
      Provider<GetOnairNowAwsS3UseCase> getOnairNowAwsS3UseCaseProvider,
      Provider<GetOnairNvodChannelUseCase> getOnairNvodChannelUseCaseProvider,
      Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider) {
    // Equivalent to the constructor; a static entry point with the same parameter order.
    return new SimpleOnairPlayerControlsViewModel_Factory(getOnairChannelByChannelCodeUseCaseProvider, getOnairNowUseCaseProvider, getOnairKbsPlusChannelGroupInfoUseCaseProvider, getOnairNowAwsS3UseCaseProvider, getOnairNvodChannelUseCaseProvider, getIpCheckUseCaseProvider);
  }

  public static SimpleOnairPlayerControlsViewModel newInstance(
      GetOnairChannelByChannelCodeUseCase getOnairChannelByChannelCodeUseCase,
      GetOnairNowUseCase getOnairNowUseCase,
      GetOnairKbsPlusChannelGroupInfoUseCase getOnairKbsPlusChannelGroupInfoUseCase,
      GetOnairNowAwsS3UseCase getOnairNowAwsS3UseCase,
      GetOnairNvodChannelUseCase getOnairNvodChannelUseCase, GetIpCheckUseCase getIpCheckUseCase) {
    // Direct construction path for callers that already hold the six use cases; argument order
    // mirrors the ViewModel constructor.
    return new SimpleOnairPlayerControlsViewModel(getOnairChannelByChannelCodeUseCase, getOnairNowUseCase, getOnairKbsPlusChannelGroupInfoUseCase, getOnairNowAwsS3UseCase, getOnairNvodChannelUseCase, getIpCheckUseCase);
  }
}
