/*
 * A javax.inject Provider that builds HomeFragmentKidsModeViewModel from a provider of its single
 * use case.
 */
package kr.co.branetor.kplayer.viewmodel;

import javax.inject.Provider;

import kr.co.branetor.domain.usecase.vod.GetKidsClipContentUseCase;

public final class HomeFragmentKidsModeViewModel_Factory implements Provider<HomeFragmentKidsModeViewModel> {
  private final Provider<GetKidsClipContentUseCase> getKidsClipContentUseCaseProvider;

  public HomeFragmentKidsModeViewModel_Factory(
      Provider<GetKidsClipContentUseCase> getKidsClipContentUseCaseProvider) {
    this.getKidsClipContentUseCaseProvider = getKidsClipContentUseCaseProvider;
  }

  @Override
  public HomeFragmentKidsModeViewModel get() {
    // Asks the use case provider on every call and always builds a new view model; whether the use
    // case instance is shared depends on that provider.
    return newInstance(getKidsClipContentUseCaseProvider.get());
  }

  public static HomeFragmentKidsModeViewModel_Factory create(
      Provider<GetKidsClipContentUseCase> getKidsClipContentUseCaseProvider) {
    return new HomeFragmentKidsModeViewModel_Factory(getKidsClipContentUseCaseProvider);
  }

  /**
   * Builds the view model straight from a use case instance, with no provider involved.
   */
  public static HomeFragmentKidsModeViewModel newInstance(
      GetKidsClipContentUseCase getKidsClipContentUseCase) {
    return new HomeFragmentKidsModeViewModel(getKidsClipContentUseCase);
  }
}
