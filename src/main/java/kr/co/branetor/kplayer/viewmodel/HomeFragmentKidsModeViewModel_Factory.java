package kr.co.branetor.kplayer.viewmodel;

import gg.a_2;

import kr.co.branetor.domain.usecase.vod.GetKidsClipContentUseCase;

/**
 * Builds HomeFragmentKidsModeViewModel from its single use case dependency.
 */
public final class HomeFragmentKidsModeViewModel_Factory implements a_2<HomeFragmentKidsModeViewModel> {
  private final a_2<GetKidsClipContentUseCase> getKidsClipContentUseCaseProvider;

  public HomeFragmentKidsModeViewModel_Factory(
      a_2<GetKidsClipContentUseCase> getKidsClipContentUseCaseProvider) {
    this.getKidsClipContentUseCaseProvider = getKidsClipContentUseCaseProvider;
  }

  @Override
  public HomeFragmentKidsModeViewModel get() {
    // The use case is fetched again on every get, so each call builds a new view model.
    return newInstance(getKidsClipContentUseCaseProvider.get());
  }

  public static HomeFragmentKidsModeViewModel_Factory create(
      a_2<GetKidsClipContentUseCase> getKidsClipContentUseCaseProvider) {
    return new HomeFragmentKidsModeViewModel_Factory(getKidsClipContentUseCaseProvider);
  }

  public static HomeFragmentKidsModeViewModel newInstance(
      GetKidsClipContentUseCase getKidsClipContentUseCase) {
    return new HomeFragmentKidsModeViewModel(getKidsClipContentUseCase);
  }
}
