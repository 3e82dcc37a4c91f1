/*
 * Builds KidsOnairPlayerControlsViewModel from four use-case providers. The constructor and
 * create() only store the providers. get() pulls one value from each provider and passes them to
 * newInstance, so every call yields a new view model.
 */
package kr.co.branetor.kplayer.kids.onair;

import kr.co.branetor.domain.usecase.GetIpCheckUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairChannelByChannelCodeUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNowUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNvodChannelUseCase;

import javax.inject.Provider;

public final class KidsOnairPlayerControlsViewModel_Factory implements Provider<KidsOnairPlayerControlsViewModel> {
  private final Provider<GetOnairChannelByChannelCodeUseCase> getOnairChannelByChannelCodeUseCaseProvider;

  private final Provider<GetOnairNowUseCase> getOnairNowUseCaseProvider;

  private final Provider<GetOnairNvodChannelUseCase> getOnairNvodChannelUseCaseProvider;

  private final Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider;

  public KidsOnairPlayerControlsViewModel_Factory(
      Provider<GetOnairChannelByChannelCodeUseCase> getOnairChannelByChannelCodeUseCaseProvider,
      Provider<GetOnairNowUseCase> getOnairNowUseCaseProvider,
      Provider<GetOnairNvodChannelUseCase> getOnairNvodChannelUseCaseProvider,
      Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider) {
    this.getOnairChannelByChannelCodeUseCaseProvider = getOnairChannelByChannelCodeUseCaseProvider;
    this.getOnairNowUseCaseProvider = getOnairNowUseCaseProvider;
    this.getOnairNvodChannelUseCaseProvider = getOnairNvodChannelUseCaseProvider;
    this.getIpCheckUseCaseProvider = getIpCheckUseCaseProvider;
  }

  /**
   * Providers are resolved at each get(), not at construction, so whether view models share use
   * cases depends on how each provider is bound.
   */
  @Override
  public KidsOnairPlayerControlsViewModel get() {
    return newInstance(getOnairChannelByChannelCodeUseCaseProvider.get(), getOnairNowUseCaseProvider.get(), getOnairNvodChannelUseCaseProvider.get(), getIpCheckUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call; nothing is cached, unlike the holder-based factories.
   */
  public static KidsOnairPlayerControlsViewModel_Factory create(
      Provider<GetOnairChannelByChannelCodeUseCase> getOnairChannelByChannelCodeUseCaseProvider,
      Provider<GetOnairNowUseCase> getOnairNowUseCaseProvider,
      Provider<GetOnairNvodChannelUseCase> getOnairNvodChannelUseCaseProvider,
      Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider) {
    return new KidsOnairPlayerControlsViewModel_Factory(getOnairChannelByChannelCodeUseCaseProvider, getOnairNowUseCaseProvider, getOnairNvodChannelUseCaseProvider, getIpCheckUseCaseProvider);
  }

  /**
   * Lets callers that already hold the four use cases skip the providers. The argument order
   * matches the view model constructor.
   */
  public static KidsOnairPlayerControlsViewModel newInstance(
      GetOnairChannelByChannelCodeUseCase getOnairChannelByChannelCodeUseCase,
      GetOnairNowUseCase getOnairNowUseCase, GetOnairNvodChannelUseCase getOnairNvodChannelUseCase,
      GetIpCheckUseCase getIpCheckUseCase) {
    return new KidsOnairPlayerControlsViewModel(getOnairChannelByChannelCodeUseCase, getOnairNowUseCase, getOnairNvodChannelUseCase, getIpCheckUseCase);
  }
}
